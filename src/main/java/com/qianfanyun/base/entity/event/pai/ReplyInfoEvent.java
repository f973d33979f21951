package com.qianfanyun.base.entity.event.pai;

/** Asks the screen of a side (post or video) to open its comment box, for a reply to replyId (0: the side itself). */
public class ReplyInfoEvent {
    private final int sideId;
    /**
     * 0 means a reply to the side itself rather than to a comment.
     */
    private final int replyId;
    private final String replyUsername;
    /**
     * Says which kind of side sideId belongs to, so that post ids and video ids are not mixed.
     */
    private final String type;

    public ReplyInfoEvent(int sideId, int replyId, String replyUsername, String type) {
        this.sideId = sideId;
        this.replyId = replyId;
        this.replyUsername = replyUsername;
        this.type = type;
    }

    public int getSideId() {
        return sideId;
    }

    public int getReplyId() {
        return replyId;
    }

    public String getReplyUsername() {
        return replyUsername;
    }

    public String getType() {
        return type;
    }
}
