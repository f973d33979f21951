// Stand-in for the IM SDK's message sender: no chat server here, so a logged-in client's messages are kept in memory.
package com.qianfan.qfim.core;

import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MessageSender {
    public interface SendCallback {
        void onSuccess(QfMessage message);

        void onFailure(QfMessage message, int code, String reason);
    }

    /** The messages sent, in order. */
    public static final List<QfMessage> SENT = new CopyOnWriteArrayList<>();

    public static void send(QfMessage message, SendCallback callback) {
        if (!QfImClient.INSTANCE.isLoggedIn()) {
            callback.onFailure(message, 1, "IM not logged in");
            return;
        }
        SENT.add(message);
        callback.onSuccess(message);
    }
}
