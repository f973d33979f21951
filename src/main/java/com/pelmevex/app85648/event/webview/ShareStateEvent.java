/*
 * Immutable wrapper around one tag string, fixed when the instance is built.
 */
package com.pelmevex.app85648.event.webview;

public class ShareStateEvent {
    private final String tag;

    public ShareStateEvent(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
