package com.pelmevex.app85648.util;

import java.util.ArrayList;
import java.util.List;

/** What the user browsed in this session (type 1 is a post), newest last, at most 100 entries. */
public class BrowseRecorder {
    private static final BrowseRecorder INSTANCE = new BrowseRecorder();
    private final List<int[]> mRecords = new ArrayList<>();

    public static BrowseRecorder getInstance() {
        return INSTANCE;
    }

    /**
     * Synchronized, so records from several threads don't interleave the add and the trim.
     */
    public synchronized void record(int type, int id, int fid) {
        mRecords.add(new int[]{type, id, fid});
        // The 101st entry drops the oldest, keeping the list at 100.
        if (mRecords.size() > 100) {
            mRecords.remove(0);
        }
    }
}
