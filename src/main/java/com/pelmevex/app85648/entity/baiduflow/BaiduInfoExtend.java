/*
 * Extra data for an item; its only member is the video details.
 */
package com.pelmevex.app85648.entity.baiduflow;

public class BaiduInfoExtend {
    public BaiduInfoVideo video;
}
