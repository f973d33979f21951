/*
 * Immutable event carrying a tag, a title and two background strings, header and bottom. All four
 * are fixed at construction and read through getters.
 */
package com.pelmevex.app85648.event.forum;

public class RewardListEvent {
    private final String tag;
    private final String title;
    /**
     * Both backgrounds are plain strings passed through untouched; nothing here checks their
     * format or whether they are null.
     */
    private final String headerBackground;
    private final String bottomBackground;

    public RewardListEvent(String tag, String title, String headerBackground, String bottomBackground) {
        this.tag = tag;
        this.title = title;
        this.headerBackground = headerBackground;
        this.bottomBackground = bottomBackground;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public String getHeaderBackground() {
        return headerBackground;
    }

    public String getBottomBackground() {
        return bottomBackground;
    }
}
