package com.qianfanyun.base.entity.event.chat;

/**
 * The open chat's history must be reloaded.
 */
public class RefreshChatHistoryEvent {
}
