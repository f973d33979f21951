/*
 * A serializable holder of one attachment's links and size; the fields are public and have setters
 * but no getters, so readers use the fields directly.
 */
package com.pelmevex.app85648.entity;

import java.io.Serializable;

/**
 * One photo or video attachment handed to the photo viewer.
 */
public class AttachesEntity implements Serializable {
    public String url;
    public String big_url;
    /**
     * width and height stay 0 until set.
     */
    public int width;
    public int height;
    public String video_url;

    public void setUrl(String url) {
        this.url = url;
    }

    public void setBig_url(String big_url) {
        this.big_url = big_url;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }
}
