/*
 * Immutable wrapper around one tag string, set at construction and never changed.
 */
package com.pelmevex.app85648.event.webview;

public class PostRefreshEvent {
    private final String tag;

    public PostRefreshEvent(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
