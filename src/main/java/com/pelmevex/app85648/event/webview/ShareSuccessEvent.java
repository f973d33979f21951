/*
 * Immutable wrapper around one int type, fixed at construction with no range check.
 */
package com.pelmevex.app85648.event.webview;

public class ShareSuccessEvent {
    private final int type;

    public ShareSuccessEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
