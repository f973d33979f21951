package com.pelmevex.app85648.event.chat;

/** A chat's red packets changed (one was opened): the chat (eid) shows them again. */
public class RedPacketRefreshEvent {
    private final String eid;
    /**
     * Fixed at construction; the event cannot change after it is made.
     */
    private final boolean refresh;

    public RedPacketRefreshEvent(String eid, boolean refresh) {
        this.eid = eid;
        this.refresh = refresh;
    }

    public String getEid() {
        return eid;
    }

    public boolean isRefresh() {
        return refresh;
    }
}
