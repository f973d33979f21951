// Stand-in for the Easemob IM SDK's message: a view of a message the qfim stand-in holds (its sides, chat type, attributes).
package com.hyphenate.chat;

import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

public class EMMessage {
    public enum ChatType {
        /**
         * Easemob's ChatType also has ChatRoom; this stub lacks it.
         */
        Chat, GroupChat
    }

    private final QfMessage mMessage;

    EMMessage(QfMessage message) {
        mMessage = message;
    }

    public ChatType getChatType() {
        return mMessage.getChat_type() == 2 ? ChatType.GroupChat : ChatType.Chat;
    }

    public String getFrom() {
        return mMessage.getFrom();
    }

    public String getTo() {
        return mMessage.getTo();
    }

    public String getStringAttribute(String key, String defaultValue) {
        return mMessage.containsKey(key) ? mMessage.getStringExt(key) : defaultValue;
    }
}
