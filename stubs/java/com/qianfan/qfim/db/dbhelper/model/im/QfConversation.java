// Stand-in for the IM SDK's conversation: one chat (type 1 one-to-one, 2 group) and its messages, held in memory.
package com.qianfan.qfim.db.dbhelper.model.im;

import com.qianfan.qfim.core.QfImClient;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class QfConversation {
    private final String id;
    private final int type;
    private final List<QfMessage> messages = new CopyOnWriteArrayList<>();

    public QfConversation(String id, int type) {
        this.id = id;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public List<QfMessage> getMessageList() {
        return messages;
    }

    /** The received messages not read yet. */
    public int getUnreadCount() {
        int count = 0;
        for (QfMessage message : messages) {
            if (message.getDirect() == 0 && message.getStatus() != 2) {
                count++;
            }
        }
        return count;
    }

    /** Marks every received message read (status 2); uid is the reader. The client tells its listeners when that read any. */
    public void markAllMessageRead(String uid) {
        if (getUnreadCount() == 0) {
            return;
        }
        for (QfMessage message : messages) {
            if (message.getDirect() == 0) {
                message.setStatus(2);
            }
        }
        QfImClient.INSTANCE.dispatchUnreadChanged();
    }
}
