package com.qianfanyun.base.entity.my;

/** Answer to collecting a post: the favorite state now held. */
public class CollectResponse {
    /**
     * The state after the call, so use it rather than toggling the old value.
     */
    public int favorite;

    public int getFavorite() {
        return favorite;
    }
}
