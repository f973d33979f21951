/*
 * Immutable pair of tag and callbackId strings, set once in the constructor without checks, so
 * either may be null.
 */
package com.pelmevex.app85648.event.webview;

public class PaiCallbackEvent {
    private final String tag;
    private final String callbackId;

    public PaiCallbackEvent(String tag, String callbackId) {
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
