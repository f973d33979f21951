package com.pelmevex.app85648.util.log;

import com.wangjing.utilslibrary.LogUtils;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Keeps the latest IM connection events (title and text) for the debug screens, and logs each.
 */
public class ImLogRecorder {
    public static final ImLogRecorder INSTANCE = new ImLogRecorder();
    private static final int MAX = 200;
    private final Deque<String> mRecords = new ArrayDeque<>();

    public synchronized void record(String msg, String title) {
        // At MAX the oldest record is dropped first, so the deque never holds more than 200
        // entries.
        if (mRecords.size() == MAX) {
            mRecords.removeFirst();
        }
        // The title goes on the first line and the message on the second.
        mRecords.addLast(title + "\n" + msg);
        LogUtils.e("ImLog", title + " " + msg);
    }
}
