// Stand-in for the AMap (Gaode) map SDK, which no registry serves: makes marker pictures.
package com.amap.api.maps.model;

public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resId) {
        return new BitmapDescriptor(resId);
    }
}
