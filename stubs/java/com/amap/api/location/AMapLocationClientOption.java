// Stand-in for the AMap (Gaode) map SDK, which no registry serves: the options of a location request.
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationMode { Battery_Saving, Device_Sensors, Hight_Accuracy }

    /** Whether a request reports once and stops; the other options change nothing where the location is given. */
    public boolean onceLocation;

    public AMapLocationClientOption setOnceLocation(boolean once) { onceLocation = once; return this; }
    public AMapLocationClientOption setNeedAddress(boolean need) { return this; }
    public AMapLocationClientOption setLocationCacheEnable(boolean enable) { return this; }
    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) { return this; }
}
