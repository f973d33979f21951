// Stand-in for the IM SDK's conversation: one chat (type 1 one-to-one, 2 group) and its messages, held in memory.
package com.qianfan.qfim.db.dbhelper.model.im;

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

    /** Marks every received message read (status 2); uid is the reader. */
    public void markAllMessageRead(String uid) {
        for (QfMessage message : messages) {
            if (message.getDirect() == 0) {
                message.setStatus(2);
            }
        }
    }
}
