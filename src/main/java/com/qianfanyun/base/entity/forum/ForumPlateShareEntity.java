package com.qianfanyun.base.entity.forum;

import java.io.Serializable;

/**
 * What a forum plate or channel shares: title, text, link, picture and in-app link.
 */
public class ForumPlateShareEntity implements Serializable {
    public String title;
    public String content;
    public String desc;
    public String url;
    public String image;
    /**
     * Serializable, so any field added here must be Serializable too, or writing the object fails.
     */
    public String direct;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getDesc() {
        return desc;
    }

    public String getUrl() {
        return url;
    }

    public String getImage() {
        return image;
    }

    public String getDirect() {
        return direct;
    }
}
