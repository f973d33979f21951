// Stand-in for the IM SDK's conversation store: the device's conversations, kept in memory by id.
package com.qianfan.qfim.core;

import com.qianfan.qfim.db.dbhelper.model.im.QfConversation;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ConversationManager {
    public static final ConversationManager INSTANCE = new ConversationManager();

    private final Map<String, QfConversation> mConversations = new ConcurrentHashMap<>();

    /** The conversation with this id, made empty on first use; type 1 is one-to-one, 2 a group. */
    public QfConversation getConversation(String id, int type) {
        QfConversation conversation = mConversations.get(id);
        if (conversation == null) {
            conversation = new QfConversation(id, type);
            mConversations.put(id, conversation);
        }
        return conversation;
    }

    /** Every conversation that holds a message, the latest first. */
    public java.util.List<QfConversation> getAllConversations() {
        java.util.List<QfConversation> all = new java.util.ArrayList<>();
        for (QfConversation conversation : mConversations.values()) {
            if (!conversation.getMessageList().isEmpty()) {
                all.add(conversation);
            }
        }
        all.sort((a, b) -> Long.compare(last(b).getSend_time(), last(a).getSend_time()));
        return all;
    }

    private static QfMessage last(QfConversation conversation) {
        return conversation.getMessageList().get(conversation.getMessageList().size() - 1);
    }

    /** The conversation a message belongs to, seen from this device: the other side, or the group. */
    QfConversation conversationOf(QfMessage message) {
        boolean group = message.getChat_type() == 2;
        String id = group || message.getDirect() == 1 ? message.getTo() : message.getFrom();
        return getConversation(id, group ? 2 : 1);
    }

    /** The message with this id in any conversation, or null. */
    public QfMessage findMessage(String id) {
        for (QfConversation conversation : mConversations.values()) {
            for (QfMessage message : conversation.getMessageList()) {
                if (message.getId().equals(id)) {
                    return message;
                }
            }
        }
        return null;
    }

    void clear() {
        mConversations.clear();
    }
}
