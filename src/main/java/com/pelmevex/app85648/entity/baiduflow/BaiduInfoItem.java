/*
 * Describes one info-flow entry and implements MultiItemEntity by mapping item_type and the image
 * count to one of the local layout constants.
 */
package com.pelmevex.app85648.entity.baiduflow;

import f.v.d.a.c.MultiItemEntity;

import java.util.List;

public class BaiduInfoItem implements MultiItemEntity {

    public String id; //百度返回的id

    public int item_type;

    public String type; //news ，video

    public String title;

    public String source;//来源

    public boolean hasClick;

    public String detailUrl;//newsUrl

    public String brief;//summary

    public String bigPicUrl;//coverUrl 视频这个特别大

    public String updateTime;

    public List<Tag> tags;

    public List<String> images;

    public BaiduInfoExtend extend;

    public CatInfo catInfo; // 频道id

    public List<String> showDc; // 曝光监控链接列表

    public List<String> clickDc; // 点击监控链接列表

    public String getBigPicUrl() {
        // A value starting with "//" gets "http:" prepended and the field is overwritten, so later
        // calls return it without prefixing again.
        if (bigPicUrl.startsWith("//")){
            bigPicUrl = "http:"+bigPicUrl;
        }
        return bigPicUrl;
    }

    //    百度itemtype:   0图文  30视频
    public static final int TYPE_NEWS = 0;
    public static final int TYPE_VIDEO = 30;

    //    app本地用来标记 展示单图 多图
    public static final int ONEIMAGE = 9998;
    public static final int TWOIMAGE = 9997;
    public static final int THREEIMAGE = 9996;
    public static final int NOIMAGE = 9999;
    public static final int VIDEO = 9995;

    public int readCounts; //阅读量

    /**
     * item_type 0 picks by image count: null or empty gives NOIMAGE, one gives ONEIMAGE, two or
     * more (say 3) give THREEIMAGE; 30 gives VIDEO, and any other value falls back to NOIMAGE.
     */
    public int getItemType() {

        if (item_type == 0) {//新闻
            if (images == null || images.size() == 0) {
                return NOIMAGE;
            } else {
                if (images.size() == 1) {
                    return ONEIMAGE;
                } else {
                    return THREEIMAGE;
                }
            }
        } else if (TYPE_VIDEO == item_type) {  //视频

            return VIDEO;
        }

        return NOIMAGE;

    }

    public String getUpdateTime() {
        // 只取日期部分 yyyy-MM-dd
        try {
            // A 19-character timestamp returns its first 10 characters; a null or shorter value
            // throws, is caught, and is returned unchanged.
            return updateTime.substring(0, 10);
        } catch (Exception e) {
            e.printStackTrace();
            return updateTime;
        }
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

}
