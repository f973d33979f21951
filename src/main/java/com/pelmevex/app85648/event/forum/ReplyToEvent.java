/*
 * Immutable event naming the post (pid) and the user being replied to, plus a tag and a hintName.
 * All five are strings fixed at construction.
 */
package com.pelmevex.app85648.event.forum;

public class ReplyToEvent {
    private final String tag;
    private final String pid;
    private final String replyUserId;
    private final String replyUserName;
    /**
     * Kept apart from replyUserName, so the hint text shown can differ from the user name that is
     * stored.
     */
    private final String hintName;

    public ReplyToEvent(String tag, String pid, String replyUserId, String replyUserName, String hintName) {
        this.tag = tag;
        this.pid = pid;
        this.replyUserId = replyUserId;
        this.replyUserName = replyUserName;
        this.hintName = hintName;
    }

    public String getTag() {
        return tag;
    }

    public String getPid() {
        return pid;
    }

    public String getReplyUserId() {
        return replyUserId;
    }

    public String getReplyUserName() {
        return replyUserName;
    }

    public String getHintName() {
        return hintName;
    }
}
