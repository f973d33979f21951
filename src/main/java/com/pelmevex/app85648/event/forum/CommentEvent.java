/*
 * Immutable event holding only a tag, fixed at construction.
 */
package com.pelmevex.app85648.event.forum;

public class CommentEvent {
    private final String tag;

    public CommentEvent(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
