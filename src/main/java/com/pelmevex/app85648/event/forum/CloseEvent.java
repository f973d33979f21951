/*
 * Immutable event pairing a tag with an int backToMain value. Both are fixed at construction and
 * exposed by getters.
 */
package com.pelmevex.app85648.event.forum;

public class CloseEvent {
    private final String tag;
    private final int backToMain;

    public CloseEvent(String tag, int backToMain) {
        this.tag = tag;
        this.backToMain = backToMain;
    }

    public String getTag() {
        return tag;
    }

    public int getBackToMain() {
        return backToMain;
    }
}
