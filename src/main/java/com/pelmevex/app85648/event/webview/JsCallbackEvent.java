/*
 * Immutable holder of a tag, an int id and a callbackId, set once in the constructor with no
 * checks, so either string may be null.
 */
package com.pelmevex.app85648.event.webview;

public class JsCallbackEvent {
    private final String tag;
    private final int id;
    private final String callbackId;

    public JsCallbackEvent(String tag, int id, String callbackId) {
        this.tag = tag;
        this.id = id;
        this.callbackId = callbackId;
    }

    public String getTag() {
        return tag;
    }

    public int getId() {
        return id;
    }

    public String getCallbackId() {
        return callbackId;
    }
}
