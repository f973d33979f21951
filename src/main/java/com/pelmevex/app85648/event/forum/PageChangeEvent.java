/*
 * Immutable event pairing a tag with an int page number, fixed at construction. The page is not
 * range-checked.
 */
package com.pelmevex.app85648.event.forum;

public class PageChangeEvent {
    private final String tag;
    private final int page;

    public PageChangeEvent(String tag, int page) {
        this.tag = tag;
        this.page = page;
    }

    public String getTag() {
        return tag;
    }

    public int getPage() {
        return page;
    }
}
