// Stand-in for the AMap (Gaode) map SDK, which no registry serves: makes camera changes.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public class CameraUpdateFactory {
    public static CameraUpdate zoomIn() { return new CameraUpdate(null, 1, null); }
    public static CameraUpdate zoomOut() { return new CameraUpdate(null, -1, null); }
    public static CameraUpdate zoomTo(float zoom) { return new CameraUpdate(null, 0, zoom); }
    public static CameraUpdate newLatLng(LatLng target) { return new CameraUpdate(target, 0, null); }
}
