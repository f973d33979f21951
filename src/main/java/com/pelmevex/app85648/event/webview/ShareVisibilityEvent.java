/*
 * Immutable triple of a tag and two ints, type then hide; neither int is checked, and swapping
 * them in the constructor call still compiles.
 */
package com.pelmevex.app85648.event.webview;

public class ShareVisibilityEvent {
    private final String tag;
    private final int type;
    private final int hide;

    public ShareVisibilityEvent(String tag, int type, int hide) {
        this.tag = tag;
        this.type = type;
        this.hide = hide;
    }

    public String getTag() {
        return tag;
    }

    public int getType() {
        return type;
    }

    public int getHide() {
        return hide;
    }
}
