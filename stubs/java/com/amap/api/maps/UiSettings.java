// Stand-in for the AMap (Gaode) map SDK, which no registry serves: which map controls and gestures are on.
package com.amap.api.maps;

public class UiSettings {
    public boolean zoomControls = true, scaleControls, compass, myLocationButton, rotateGestures = true;

    public void setZoomControlsEnabled(boolean on) { zoomControls = on; }
    public void setScaleControlsEnabled(boolean on) { scaleControls = on; }
    public void setCompassEnabled(boolean on) { compass = on; }
    public void setMyLocationButtonEnabled(boolean on) { myLocationButton = on; }
    public void setRotateGesturesEnabled(boolean on) { rotateGestures = on; }
}
