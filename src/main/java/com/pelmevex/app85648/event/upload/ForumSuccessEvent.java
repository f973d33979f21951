/*
 * Immutable holder for a tid, an fid and a title, all fixed in the constructor and only read back
 * through getters.
 */
package com.pelmevex.app85648.event.upload;

public class ForumSuccessEvent {
    private final int tid;
    private final int fid;
    private final String title;

    public ForumSuccessEvent(int tid, int fid, String title) {
        this.tid = tid;
        this.fid = fid;
        this.title = title;
    }

    public int getTid() {
        return tid;
    }

    public int getFid() {
        return fid;
    }

    public String getTitle() {
        return title;
    }
}
