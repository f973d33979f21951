package com.qianfanyun.base.entity.chat;

/** One keyword reply a service account offers (showType 300); a tap sends its content. */
public class KeyWordReplyEntity {
    private String title;
    /**
     * Sent as it stands when the reply is tapped, so it need not match title.
     */
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
