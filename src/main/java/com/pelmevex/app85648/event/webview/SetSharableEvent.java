/*
 * Immutable pair of a tag string and an int hide, kept exactly as given with no range check.
 */
package com.pelmevex.app85648.event.webview;

public class SetSharableEvent {
    private final String tag;
    private final int hide;

    public SetSharableEvent(String tag, int hide) {
        this.tag = tag;
        this.hide = hide;
    }

    public String getTag() {
        return tag;
    }

    public int getHide() {
        return hide;
    }
}
