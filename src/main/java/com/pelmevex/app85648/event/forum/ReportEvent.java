/*
 * Immutable event carrying a tag, a userId and an extendId. All three are strings set once in the
 * constructor and only read back.
 */
package com.pelmevex.app85648.event.forum;

public class ReportEvent {
    private final String tag;
    private final String userId;
    private final String extendId;

    public ReportEvent(String tag, String userId, String extendId) {
        this.tag = tag;
        this.userId = userId;
        this.extendId = extendId;
    }

    public String getTag() {
        return tag;
    }

    public String getUserId() {
        return userId;
    }

    public String getExtendId() {
        return extendId;
    }
}
