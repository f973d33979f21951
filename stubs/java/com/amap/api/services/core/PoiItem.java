// Stand-in for the AMap (Gaode) map SDK, which no registry serves: a place (POI): its name, type, city, district, address line and point.
package com.amap.api.services.core;

public class PoiItem {
    private final String title;
    private final String type;
    private final String cityName;
    private final String adName;
    private final String snippet;
    private final LatLonPoint point;

    public PoiItem(String title, String type, String cityName, String adName, String snippet, LatLonPoint point) {
        this.title = title;
        this.type = type;
        this.cityName = cityName;
        this.adName = adName;
        this.snippet = snippet;
        this.point = point;
    }

    public String getTitle() { return title; }
    public String getTypeDes() { return type; }
    public String getCityName() { return cityName; }
    public String getAdName() { return adName; }
    public String getSnippet() { return snippet; }
    public LatLonPoint getLatLonPoint() { return point; }
}
