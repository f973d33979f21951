package com.qianfanyun.base.entity.channel;

import com.qianfanyun.base.entity.forum.ForumPlateShareEntity;

import java.io.Serializable;

/** A channel's settings passed to its column pages; share is what the channel shares, tag names its refresh events. */
public class ChannelAuthEntity implements Serializable {
    private ForumPlateShareEntity share;
    private String tag;

    /**
     * There are no setters, so tag and share are fixed here, null included.
     */
    public ChannelAuthEntity(String tag, ForumPlateShareEntity share) {
        this.tag = tag;
        this.share = share;
    }

    public String getTag() {
        return tag;
    }

    public ForumPlateShareEntity getShare() {
        return share;
    }
}
