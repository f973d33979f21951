package com.qianfanyun.base.entity.reward;

import java.io.Serializable;

/** What a reward is given for (extra "data" of the reward pages): the author, the post and its kind. */
public class RewardDataEntity implements Serializable {
    /**
     * Public fields with setters only, so readers use the fields; the class is Serializable so it
     * can travel whole as that extra.
     */
    public int toUid;
    /** 1 a forum thread, 2 a short post. */
    public int targetType;
    public String targetLink;
    public int targetTid;
    public int targetSource;
    public boolean needUrl;

    public void setToUid(int toUid) {
        this.toUid = toUid;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public void setTargetLink(String targetLink) {
        this.targetLink = targetLink;
    }

    public void setTargetTid(int targetTid) {
        this.targetTid = targetTid;
    }

    public void setTargetSource(int targetSource) {
        this.targetSource = targetSource;
    }

    public void setNeedUrl(boolean needUrl) {
        this.needUrl = needUrl;
    }
}
