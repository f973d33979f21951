package com.qianfanyun.base.entity.event.pai;

/** A post was liked (like true) or unliked; fid is the post's id. */
public class PaiPostLikeEvent {
    /**
     * A boxed Integer that stays null until setFid is called, so unboxing it can fail.
     */
    public Integer fid;
    public boolean like;

    public void setFid(Integer fid) {
        this.fid = fid;
    }

    public void setLike(boolean like) {
        this.like = like;
    }
}
