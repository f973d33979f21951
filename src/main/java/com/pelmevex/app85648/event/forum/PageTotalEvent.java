/*
 * Immutable event carrying a tag and two int counts, totalPages and likeCount, fixed at
 * construction. Neither count is checked, so zero or negative values pass through.
 */
package com.pelmevex.app85648.event.forum;

public class PageTotalEvent {
    private final String tag;
    private final int totalPages;
    private final int likeCount;

    public PageTotalEvent(String tag, int totalPages, int likeCount) {
        this.tag = tag;
        this.totalPages = totalPages;
        this.likeCount = likeCount;
    }

    public String getTag() {
        return tag;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public int getLikeCount() {
        return likeCount;
    }
}
