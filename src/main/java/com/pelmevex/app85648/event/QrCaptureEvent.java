/*
 * Immutable event carrying a tag, the captured content and a callbackId. All three are set once in
 * the constructor and only read back through getters.
 */
package com.pelmevex.app85648.event;

public class QrCaptureEvent {
    private final String tag;
    private final String content;
    private final String callbackId;

    public QrCaptureEvent(String tag, String content, String callbackId) {
        this.tag = tag;
        this.content = content;
        this.callbackId = callbackId;
    }

    public String getTag() {
        return tag;
    }

    public String getContent() {
        return content;
    }

    public String getCallbackId() {
        return callbackId;
    }
}
