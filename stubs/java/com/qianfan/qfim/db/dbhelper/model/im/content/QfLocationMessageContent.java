// Stand-in for the IM SDK's location message body.
package com.qianfan.qfim.db.dbhelper.model.im.content;

public class QfLocationMessageContent {
    private final double lat;
    private final double lng;
    private final String address;

    public QfLocationMessageContent(double lat, double lng, String address) {
        this.lat = lat;
        this.lng = lng;
        this.address = address;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getAddress() {
        return address;
    }
}
