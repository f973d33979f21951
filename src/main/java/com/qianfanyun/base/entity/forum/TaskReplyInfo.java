package com.qianfanyun.base.entity.forum;

/** The reward task of a post (tid): ping_open 1 when liking it pays, and the text that tells the user. */
public class TaskReplyInfo {
    public int tid;
    /**
     * 1 means liking pays. Any other value, including an unset 0, means it does not.
     */
    public int ping_open;
    public String text;
}
