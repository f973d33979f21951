package com.qianfanyun.base.entity.forum;

/** Answer to liking a post: the reward task it advanced, if any. */
public class ThumbsUpEntity {
    /**
     * Null when the like advanced no reward task.
     */
    public TaskReplyInfo task_info;
}
