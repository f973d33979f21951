// Stand-in for the AMap (Gaode) map SDK, which no registry serves: a located position (or an error code) as the location client reports it.
package com.amap.api.location;

/**
 * Unlike AMap's class, this stub has setters only for city and district, so address, province,
 * city code and ad code always read null.
 */
public class AMapLocation {
    private final double latitude;
    private final double longitude;
    private int errorCode;
    private String errorInfo = "success";
    private String city;
    private String address;
    private String province;
    private String district;
    private String cityCode;
    private String adCode;

    public AMapLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public static AMapLocation error(int code, String info) {
        AMapLocation location = new AMapLocation(0, 0);
        location.errorCode = code;
        location.errorInfo = info;
        return location;
    }

    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
    public int getErrorCode() { return errorCode; }
    public String getErrorInfo() { return errorInfo; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getAddress() { return address; }
    public String getProvince() { return province; }
    public String getDistrict() { return district; }
    public void setDistrict(String district) { this.district = district; }
    public String getCityCode() { return cityCode; }
    public String getAdCode() { return adCode; }
}
