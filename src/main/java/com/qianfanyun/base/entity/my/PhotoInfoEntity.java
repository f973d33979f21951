/*
 * Holds one album item as private fields with a getter and a setter each. The class comment's two
 * states map to two field groups: id, key and the urls for an uploaded item, and loaclUrl with
 * width, height and localVideo while editing. No method derives or checks a field, so each read
 * returns whatever the last setter stored. Being Serializable, it keeps only ints, strings and a
 * boolean.
 */
package com.qianfanyun.base.entity.my;

import java.io.Serializable;

/** A dating-album photo or video: server id, key and urls once uploaded; local path and size while editing. */
public class PhotoInfoEntity implements Serializable {
    private int id;
    private String url;
    private String big_url;
    private String key;
    /**
     * Stored apart from url, so one item can hold a local path and a server url at the same time.
     */
    private String loaclUrl;
    private String video_url;
    /**
     * type, sort, status and maskStatus are plain ints, 0 on a new instance; no constants here
     * name their values.
     */
    private int type;
    private int sort;
    private int width;
    private int height;
    private int status;
    private int maskStatus;
    /**
     * A boolean kept apart from type; nothing here ties the two together.
     */
    private boolean localVideo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getBig_url() {
        return big_url;
    }

    public void setBig_url(String big_url) {
        this.big_url = big_url;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getLoaclUrl() {
        return loaclUrl;
    }

    public void setLoaclUrl(String loaclUrl) {
        this.loaclUrl = loaclUrl;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getMaskStatus() {
        return maskStatus;
    }

    public void setMaskStatus(int maskStatus) {
        this.maskStatus = maskStatus;
    }

    /**
     * Uses the is- prefix, so bean tools see this property as localVideo.
     */
    public boolean isLocalVideo() {
        return localVideo;
    }

    public void setLocalVideo(boolean localVideo) {
        this.localVideo = localVideo;
    }
}
