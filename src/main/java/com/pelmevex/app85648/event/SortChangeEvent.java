/*
 * Immutable event with a tag and three int settings, sort, order and filter, fixed in the
 * constructor and read through getters. None of them is range-checked here.
 */
package com.pelmevex.app85648.event;

public class SortChangeEvent {
    private final String tag;
    private final int sort;
    private final int order;
    private final int filter;

    public SortChangeEvent(String tag, int sort, int order, int filter) {
        this.tag = tag;
        this.sort = sort;
        this.order = order;
        this.filter = filter;
    }

    public String getTag() {
        return tag;
    }

    public int getSort() {
        return sort;
    }

    public int getOrder() {
        return order;
    }

    public int getFilter() {
        return filter;
    }
}
