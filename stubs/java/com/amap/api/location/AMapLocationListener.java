// Stand-in for the AMap (Gaode) map SDK, which no registry serves: told the located position.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
