/*
 * Immutable pair of tag and callbackId strings, stored unchecked at construction, so either may be
 * null.
 */
package com.pelmevex.app85648.event.webview;

public class ForumCallbackEvent {
    private final String tag;
    private final String callbackId;

    public ForumCallbackEvent(String tag, String callbackId) {
        this.tag = tag;
        this.callbackId = callbackId;
    }

    public String getTag() {
        return tag;
    }

    public String getCallbackId() {
        return callbackId;
    }
}
