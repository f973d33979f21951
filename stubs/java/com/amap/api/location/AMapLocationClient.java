// Stand-in for the AMap (Gaode) map SDK, which no registry serves: the location client. The device's position is the one given to setDeviceLocation (none: error 12, no
// location permission); a started request reports it once to the listener on the main thread.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private static volatile AMapLocation sDeviceLocation;
    private AMapLocationListener mListener;
    private AMapLocationClientOption mOption = new AMapLocationClientOption();
    private boolean mStarted;

    public AMapLocationClient(Context context) throws Exception {
        if (context == null) {
            throw new Exception("context is null");
        }
    }

    /** The position the device is at (null: it cannot be located). */
    public static void setDeviceLocation(AMapLocation location) {
        sDeviceLocation = location;
    }

    /** Where the device is, for the map's first camera (0,0 when it cannot be located). */
    public static com.amap.api.maps.model.LatLng deviceLatLng() {
        AMapLocation location = sDeviceLocation;
        return location == null ? new com.amap.api.maps.model.LatLng(0, 0)
                : new com.amap.api.maps.model.LatLng(location.getLatitude(), location.getLongitude());
    }

    public void setLocationListener(AMapLocationListener listener) { mListener = listener; }

    public void setLocationOption(AMapLocationClientOption option) { mOption = option; }

    /**
     * Reports once even when onceLocation is false; the AMap SDK keeps reporting at the option's
     * interval in that mode.
     */
    public void startLocation() {
        mStarted = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!mStarted || mListener == null) {
                return;
            }
            AMapLocation location = sDeviceLocation;
            mListener.onLocationChanged(location != null ? location : AMapLocation.error(12, "缺少定位权限"));
            if (mOption.onceLocation) {
                mStarted = false;
            }
        });
    }

    public void stopLocation() { mStarted = false; }
}
