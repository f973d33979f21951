package com.qianfanyun.base.entity.forum;

/** Reward task of a post: whether liking (ping_open) or replying (reply_open) pays, and the text to show. */
public class TaskReplyInfo {
    public int ping_open;
    public int reply_open;
    public String text;

    public int getPing_open() {
        return ping_open;
    }

    public int getReply_open() {
        return reply_open;
    }

    public String getText() {
        return text;
    }
}
