// Stand-in for the AMap (Gaode) map SDK, which no registry serves: a marker's picture (a drawable resource).
package com.amap.api.maps.model;

public class BitmapDescriptor {
    public final int resId;

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }
}
