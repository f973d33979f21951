package com.qianfanyun.base.business.photo;

/** Settings of the in-app camera. */
public class CameraConfig {
    /** Where the camera is used from. */
    public enum CAMERA_USE_MODE {
        PAI, FORUM, FRIEND
    }
}
