package com.wangjing.dbhelper.model;

/** A stored Pai publish of a draft; video is the id of its PublishVideoEntity. */
public class Pai_PublishEntity {
    public Long id;
    public Long video;

    public Long getVideo() {
        return video;
    }
}
