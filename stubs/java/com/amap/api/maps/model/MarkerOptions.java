// Stand-in for the AMap (Gaode) map SDK, which no registry serves: a marker to put on the map.
package com.amap.api.maps.model;

public class MarkerOptions {
    public BitmapDescriptor icon;
    public LatLng position;
    public boolean draggable;

    public MarkerOptions icon(BitmapDescriptor icon) { this.icon = icon; return this; }
    public MarkerOptions position(LatLng position) { this.position = position; return this; }
    public MarkerOptions draggable(boolean draggable) { this.draggable = draggable; return this; }
}
