// Stand-in for the IM SDK's message manager: read receipts, recall and local deletion, in memory.
package com.qianfan.qfim.core;

import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

public final class ChatMessageManager {
    public static final ChatMessageManager instance = new ChatMessageManager();

    public void markRead(QfMessage message) {
        if (message.getStatus() != 2) {
            message.setStatus(2);
            QfImClient.INSTANCE.dispatchUnreadChanged();
        }
    }

    /** Recalls a one-to-one message through the IM client. */
    public void recall(QfMessage message) {
        ImManager.INSTANCE.recallMessage(message);
    }

    /** Deletes a message on this device only: it leaves its conversation, and the client's listeners hear of the change. */
    public void remove(QfMessage message) {
        ImManager.INSTANCE.deleteMessage(message);
        QfImClient.INSTANCE.dispatchUpdated(message);
    }
}
