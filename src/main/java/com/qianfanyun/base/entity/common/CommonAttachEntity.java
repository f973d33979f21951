package com.qianfanyun.base.entity.common;

import java.io.Serializable;

/**
 * One attachment (image or video) of a post as the server sends it.
 */
public class CommonAttachEntity implements Serializable {
    public String name;
    public String origin_url;
    public String thumb_url;
    /**
     * The playable link, which is separate from origin_url and thumb_url.
     */
    public String play_url;
    public int width;
    public int height;
    /** 1 a picture, 2 a video. */
    public int type;

    /**
     * The same as getOrigin_url: the full-size file, not thumb_url.
     */
    public String getUrl() {
        return origin_url;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getOrigin_url() {
        return origin_url;
    }

    public String getThumb_url() {
        return thumb_url;
    }

    public String getPlay_url() {
        return play_url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
