package com.qianfanyun.base.entity.forum.newforum;

/** The server's answer to a published thread: its id, and the order to pay first when order_id > 0. */
public class ForumPublishResultData {
    public int id;
    /**
     * 0 when no payment is due. Above 0, it is the order to pay first.
     */
    public int order_id;
}
