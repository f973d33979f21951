package com.qianfanyun.base.entity.event.chat;

/**
 * The chat list must be reloaded.
 */
public class RefreshChatEvent {
}
