/*
 * Immutable holder for a single int sid, fixed at construction and exposed by one getter.
 */
package com.pelmevex.app85648.event.upload;

public class PaiSuccessEvent {
    private final int sid;

    public PaiSuccessEvent(int sid) {
        this.sid = sid;
    }

    public int getSid() {
        return sid;
    }
}
