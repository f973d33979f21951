// Stand-in for the AMap (Gaode) map SDK, which no registry serves: a camera change: a new centre, a zoom step or a zoom level.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class CameraUpdate {
    final LatLng target;
    final float zoomBy;
    final Float zoomTo;

    CameraUpdate(LatLng target, float zoomBy, Float zoomTo) {
        this.target = target;
        this.zoomBy = zoomBy;
        this.zoomTo = zoomTo;
    }

    CameraPosition applyTo(CameraPosition from) {
        float zoom = zoomTo != null ? zoomTo : from.zoom + zoomBy;
        return new CameraPosition(target != null ? target : from.target, Math.max(3, Math.min(20, zoom)));
    }
}
