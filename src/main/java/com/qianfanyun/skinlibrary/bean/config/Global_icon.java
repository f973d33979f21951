package com.qianfanyun.skinlibrary.bean.config;

/** The icons shown across the app; chat: the chat entry's settings. */
public class Global_icon {
    /**
     * Null when the JSON has no chat object.
     */
    private Chat chat;

    public Chat getChat() {
        return chat;
    }

    public void setChat(Chat chat) {
        this.chat = chat;
    }
}
