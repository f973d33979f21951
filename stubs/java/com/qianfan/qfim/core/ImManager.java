// Stand-in for the IM SDK's manager: no chat server here, so it sends by storing each message in its conversation in memory
// (ConversationManager) and answers recall, delete and read from that state.
package com.qianfan.qfim.core;

import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

public final class ImManager {
    public static final ImManager INSTANCE = new ImManager();
    public static final Companion Companion = new Companion();

    public interface SendCallback {
        void onSuccess(QfMessage message);

        void onFailure(QfMessage message, int code, String reason);
    }

    public static final class Companion {
        public ImManager getInstance() {
            return INSTANCE;
        }
    }

    /** Drops every message the IM client holds on the device. */
    public static void clearAll() {
        ConversationManager.INSTANCE.clear();
    }

    /** The IM id of the account logged in. */
    public String getUid() {
        return QfImClient.INSTANCE.getImId();
    }

    public void sendTextMessage(int conversationType, QfMessage message, SendCallback callback) {
        send(conversationType, message, callback);
    }

    public void sendImageMessage(int conversationType, QfMessage message, SendCallback callback) {
        send(conversationType, message, callback);
    }

    public void sendVoiceMessage(int conversationType, QfMessage message, SendCallback callback) {
        send(conversationType, message, callback);
    }

    public void sendVideoMessage(int conversationType, QfMessage message, SendCallback callback) {
        send(conversationType, message, callback);
    }

    public void sendFileMessage(int conversationType, QfMessage message, SendCallback callback) {
        send(conversationType, message, callback);
    }

    private void send(int conversationType, QfMessage message, SendCallback callback) {
        message.setChat_type(conversationType);
        message.setDirect(1);
        if (!QfImClient.INSTANCE.isLoggedIn()) {
            message.setSend_status(3);
            fail(message, callback, 1, "IM not logged in");
            return;
        }
        if (message.getFrom().isEmpty()) {
            message.setFrom(getUid());
        }
        java.util.List<QfMessage> list = ConversationManager.INSTANCE.conversationOf(message).getMessageList();
        if (!list.contains(message)) {
            list.add(message);
        }
        message.setSend_status(2);
        if (message.getMessageSendStatusListener() != null) {
            message.getMessageSendStatusListener().onSuccess();
        }
        if (callback != null) {
            callback.onSuccess(message);
        }
    }

    private static void fail(QfMessage message, SendCallback callback, int code, String reason) {
        if (message.getMessageSendStatusListener() != null) {
            message.getMessageSendStatusListener().onError(code, reason);
        }
        if (callback != null) {
            callback.onFailure(message, code, reason);
        }
    }

    /** A message that came in from the other side: it joins its conversation unread and the client's listeners hear of it. */
    public void receive(QfMessage message) {
        message.setDirect(0);
        message.setSend_status(2);
        ConversationManager.INSTANCE.conversationOf(message).getMessageList().add(message);
        QfImClient.INSTANCE.dispatchReceived(message);
        QfImClient.INSTANCE.dispatchUnreadChanged();
    }

    /** Recalls a one-to-one message: it stays in the list as a recall notice (type -1). */
    public void recallMessage(QfMessage message) {
        message.setType(-1);
        QfImClient.INSTANCE.dispatchRecalled(message);
    }

    public void recallGroupMessage(QfMessage message) {
        recallMessage(message);
    }

    public void deleteMessage(QfMessage message) {
        ConversationManager.INSTANCE.conversationOf(message).getMessageList().remove(message);
    }
}
