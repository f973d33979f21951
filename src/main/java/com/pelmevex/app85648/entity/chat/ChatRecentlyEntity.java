package com.pelmevex.app85648.entity.chat;

import com.qianfan.qfim.db.dbhelper.model.im.QfConversation;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

import java.util.List;

/** A chat the user had lately, as a share target: the other side (a user, or a group when chatType is 1), name and avatar. */
public class ChatRecentlyEntity {
    private String uid;
    private String userName;
    private String userAvatar;
    private int chatType;

    public ChatRecentlyEntity() {
    }

    public ChatRecentlyEntity(String uid, String userName, String userAvatar, int chatType) {
        this.uid = uid;
        this.userName = userName;
        this.userAvatar = userAvatar;
        this.chatType = chatType;
    }

    /** The other side's name and avatar as the latest message names them (a group's own). */
    public static ChatRecentlyEntity of(QfConversation conversation) {
        // An empty message list makes get(size - 1) throw IndexOutOfBoundsException, so only pass
        // conversations that hold at least one message.
        List<QfMessage> messages = conversation.getMessageList();
        QfMessage last = messages.get(messages.size() - 1);
        // Conversation type 2 is taken as a group; any other type is a one-to-one chat.
        boolean group = conversation.getType() == 2;
        boolean sent = last.getDirect() == 1;
        // For a message with direct 1 the other side is in the to_ keys, otherwise in the from_
        // keys; a group always uses its group_ keys.
        String name = last.getStringExt(group ? "group_name" : sent ? "to_nickname" : "from_nickname");
        String avatar = last.getStringExt(group ? "group_avatar" : sent ? "to_avatar" : "from_avatar");
        // A null or empty name falls back to the conversation id, and a null avatar becomes "", so
        // neither getter returns null from here.
        return new ChatRecentlyEntity(conversation.getId(), name == null || name.isEmpty() ? conversation.getId() : name,
                avatar == null ? "" : avatar, group ? 1 : 0);
    }

    public String getUid() {
        return uid;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public int getChatType() {
        return chatType;
    }
}
