package com.qianfanyun.base.entity;

/**
 * The place the map address picker returns.
 */
public class MapAddressResultData {
    public String latitude;
    /**
     * Both coordinates are strings; parse them before any arithmetic.
     */
    public String lontitude;
    public String poi_name;
}
