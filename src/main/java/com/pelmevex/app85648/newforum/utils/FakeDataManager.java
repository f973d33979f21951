package com.pelmevex.app85648.newforum.utils;

/**
 * The post being published, held so the forum page can show it while its upload runs: the post (fakeData), where
 * publishing started (publishEnter), the send status and the thread id the server gave it (0 until then).
 */
public class FakeDataManager {
    /**
     * One instance for the whole process, so every screen sees the same fields.
     */
    private static final FakeDataManager INSTANCE = new FakeDataManager();
    public Object fakeData;
    public int publishEnter;
    public int mSendStatus;
    public int tid;

    public static FakeDataManager getInstance() {
        return INSTANCE;
    }

    /**
     * Back to the no-post state: nothing held, everything 0, tid included.
     */
    public void resetData() {
        fakeData = null;
        publishEnter = 0;
        mSendStatus = 0;
        tid = 0;
    }
}
