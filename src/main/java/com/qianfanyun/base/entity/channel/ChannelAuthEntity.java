package com.qianfanyun.base.entity.channel;

import com.qianfanyun.base.entity.forum.ForumPlateShareEntity;

import java.io.Serializable;

/** A channel's settings passed to its column pages; share is what the channel shares. */
public class ChannelAuthEntity implements Serializable {
    private ForumPlateShareEntity share;

    public ForumPlateShareEntity getShare() {
        return share;
    }
}
