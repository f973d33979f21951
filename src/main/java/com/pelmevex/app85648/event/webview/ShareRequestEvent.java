/*
 * Immutable wrapper around one tag string, fixed when the instance is built.
 */
package com.pelmevex.app85648.event.webview;

public class ShareRequestEvent {
    private final String tag;

    public ShareRequestEvent(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
