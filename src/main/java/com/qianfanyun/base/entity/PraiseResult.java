package com.qianfanyun.base.entity;

/** The server's answer to a praise: the new like count. */
public class PraiseResult {
    /**
     * The count is a string; parse it before any arithmetic.
     */
    public String like_num;

    public String getLike_num() {
        return like_num;
    }
}
