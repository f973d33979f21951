package com.qianfanyun.base.entity.event.chat;

/**
 * The unread-message count changed.
 */
public class UpdateUnreadLabelEvent {
}
