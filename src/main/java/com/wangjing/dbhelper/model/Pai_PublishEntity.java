package com.wangjing.dbhelper.model;

import database.UserInfoStore;

/** A stored Pai publish of a draft by user uid; video is the id of its PublishVideoEntity; state 1 or 2 while it uploads, 4 once stopped. */
public class Pai_PublishEntity {
    public Long id;
    public Long video;
    public Long uid;
    public int state;

    public Long getVideo() {
        return video;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public PublishVideoEntity getPublishVideoEntity() {
        // A null video id skips the store and returns null. Otherwise the store's result is
        // returned as it is.
        return video == null ? null : UserInfoStore.getPublishVideoDb().load(video);
    }
}
