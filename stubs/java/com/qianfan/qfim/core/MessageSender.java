// Stand-in for the IM SDK's message sender: sends a one-to-one text through the manager stand-in, which keeps it in memory.
package com.qianfan.qfim.core;

import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfanyun.base.entity.pai.PaiChatEntity;

import chat.ChatMessageHelper;


public final class MessageSender {
    /** The sender as the Kotlin-side callers reach it. */
    public static final MessageSender INSTANCE = new MessageSender();

    public interface SendCallback extends ImManager.SendCallback {
    }

    public static void send(QfMessage message, SendCallback callback) {
        ImManager.INSTANCE.sendTextMessage(1, message, callback);
    }

    /** Sends a greeting's text as a one-to-one message to the greeted user. */
    public void send(PaiChatEntity.PaiChatData data, SendCallback callback) {
        ChatMessageHelper.sendSayHiMessage(data, callback);
    }
}
