package com.wangjing.dbhelper.model;

/** Where the reader left a post: its thread id, scroll position and page. */
public class ForumViewStateEntity {
    public int tid;
    public int scrollY;
    public int page;

    public int getTid() {
        return tid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public int getScrollY() {
        return scrollY;
    }

    public void setScrollY(int scrollY) {
        this.scrollY = scrollY;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
