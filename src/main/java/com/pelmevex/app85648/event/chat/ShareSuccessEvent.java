package com.pelmevex.app85648.event.chat;

/** Something was shared to chats. */
public class ShareSuccessEvent {
}
