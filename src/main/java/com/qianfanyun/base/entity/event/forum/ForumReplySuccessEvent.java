package com.qianfanyun.base.entity.event.forum;

public class ForumReplySuccessEvent {
}
