/*
 * Immutable event carrying reply content and an int type, both set once in the constructor. Unlike
 * most events here, it has no tag.
 */
package com.pelmevex.app85648.event.forum;

public class ReplySuccessEvent {
    private final String content;
    private final int type;

    public ReplySuccessEvent(String content, int type) {
        this.content = content;
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public int getType() {
        return type;
    }
}
