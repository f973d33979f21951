package com.wangjing.dbhelper.model;

/** Where the reader left a post: its thread id, scroll position and page. */
public class ForumViewStateEntity {
    /** Stores this state (replacing the post's earlier one). */
    public void save() {
        // The whole object goes to the store as it is, so set tid, scrollY and page before calling
        // this.
        database.UserInfoStore.getForumViewStateDao().save(this);
    }

    /**
     * The fields are public and also sit behind accessors. Both routes read and write the same
     * values.
     */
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
