package com.pelmevex.app85648.entity;

public class QiNiuImageInfo {
    public int size;
    public int width;//图片宽度
    public int height;//图片的高度
    public String format;

    /**
     * colorModel : ycbcr
     * orientation : TopLeft
     * size : 106402
     * width : 608
     * height : 416
     * format : jpeg
     */

    public String colorModel;  //色彩空间
    /**
     * Both strings stay as received, with no parsing into other types.
     */
    public String orientation; //扫描顺序
}
