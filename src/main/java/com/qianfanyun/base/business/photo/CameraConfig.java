package com.qianfanyun.base.business.photo;

/** Settings of the in-app camera. */
public class CameraConfig {
    /** Where the camera is used from. */
    public enum CAMERA_USE_MODE {
        PAI, FORUM, FRIEND
    }

    /** What a filter is called on screen; a filter without its own word shows its name. */
    public static String getFilterDesc(String filterName) {
        // A null name becomes "" so the switch does not throw. It then falls to default and
        // returns null.
        switch (filterName == null ? "" : filterName) {
            case "none":
                return "原图";
            case "warm":
                return "暖色";
            case "cool":
                return "冷色";
            case "mono":
                return "黑白";
            default:
                return filterName;
        }
    }
}
