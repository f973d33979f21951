package com.pelmevex.app85648.entity.chat;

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
