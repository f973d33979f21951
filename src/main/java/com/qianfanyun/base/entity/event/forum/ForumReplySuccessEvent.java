package com.qianfanyun.base.entity.event.forum;

import com.qianfanyun.base.entity.forum.TaskReplyInfo;

/** A reply to a post (tag: its thread id) was published: its text, the floor it answers (pid, reply_username, reply_avatar) and the reward task it advanced. */
public class ForumReplySuccessEvent {
    private final String tag;
    private final String replyContent;
    /**
     * pid, reply_username and reply_avatar together describe the floor that was answered. Set all
     * three or none.
     */
    private final String pid;
    private final String reply_username;
    private final String reply_avatar;
    /**
     * The reward task progress that came with this reply.
     */
    private final TaskReplyInfo task_reply_info;

    /**
     * Holds values only. A listener compares tag with its own thread id to ignore replies to other
     * threads.
     */
    public ForumReplySuccessEvent(String tag, String replyContent, String pid, String reply_username, String reply_avatar, TaskReplyInfo task_reply_info) {
        this.tag = tag;
        this.replyContent = replyContent;
        this.pid = pid;
        this.reply_username = reply_username;
        this.reply_avatar = reply_avatar;
        this.task_reply_info = task_reply_info;
    }

    public String getTag() {
        return tag;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public String getPid() {
        return pid;
    }

    public String getReply_username() {
        return reply_username;
    }

    public String getReply_avatar() {
        return reply_avatar;
    }

    public TaskReplyInfo getTask_reply_info() {
        return task_reply_info;
    }
}
