package com.pelmevex.app85648.entity.forum;

/** A stamp made when created (milliseconds since the epoch), which tells one publishing task from another. */
public class Data {
    /**
     * Two instances made in the same millisecond carry the same stamp.
     */
    private final long data = System.currentTimeMillis();

    public long getData() {
        return data;
    }
}
