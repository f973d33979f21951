/*
 * Immutable wrapper around a reason string, stored as given and possibly null.
 */
package com.pelmevex.app85648.event.webview;

public class ShareFailedEvent {
    private final String reason;

    public ShareFailedEvent(String reason) {
        this.reason = reason;
    }

    public String getReason() {
        return reason;
    }
}
