package com.qianfanyun.base.entity.event.chat;

/** Asks the chat screen to send the classified-info card it shows. */
public class SendClassifyEvent {
}
