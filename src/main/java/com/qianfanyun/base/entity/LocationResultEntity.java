/*
 * A plain holder of one located place: its coordinates plus an address split into province, city
 * and district and two codes. Each value is written through its own setter and read back through
 * the matching getter, and nothing here checks or converts any of them.
 */
package com.qianfanyun.base.entity;

public class LocationResultEntity {
    /**
     * Latitude and longitude are boxed Double, so they stay null until set, and unboxing either
     * getter into a double before then throws NullPointerException.
     */
    private Double latitude;
    private Double longitude;
    private String address;
    private String province;
    private String city;
    /**
     * cityCode and adCode are kept as strings exactly as set, and nothing here ties them to city
     * or district.
     */
    private String cityCode;
    private String adCode;
    private String district;

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }
}
