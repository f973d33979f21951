// Stand-in for the IM SDK's read receipts: marks a received message read in memory.
package com.qianfan.qfim.core;

import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

public final class ChatMessageManager {
    public static final ChatMessageManager instance = new ChatMessageManager();

    public void markRead(QfMessage message) {
        message.setStatus(2);
    }
}
