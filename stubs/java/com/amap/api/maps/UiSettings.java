// Stand-in for the AMap (Gaode) map SDK, which no registry serves: which map controls and gestures are on. Nothing is
// drawn or touched, so there is nothing to switch.
package com.amap.api.maps;

public class UiSettings {
    public void setZoomControlsEnabled(boolean on) {
    }

    public void setScaleControlsEnabled(boolean on) {
    }

    public void setCompassEnabled(boolean on) {
    }

    public void setMyLocationButtonEnabled(boolean on) {
    }

    public void setRotateGesturesEnabled(boolean on) {
    }
}
