package com.qianfanyun.base.entity.chat;

/** A service account's text push (the showData of showType 100). */
public class ServicePushTextEntity {
    /**
     * The whole message text; null until set.
     */
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
