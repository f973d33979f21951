package com.wangjing.dbhelper.model;

/** The video of a stored Pai publish: its local file (url). */
public class PublishVideoEntity {
    public Long id;
    public String url;

    /**
     * This returns the stored path unchanged, and it may be null.
     */
    public String getUrl() {
        return url;
    }
}
