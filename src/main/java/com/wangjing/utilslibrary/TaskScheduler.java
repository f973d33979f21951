/*
 * One shared Handler bound to the main looper, so tasks posted from any thread run on the main
 * thread in the order they were posted.
 */
package com.wangjing.utilslibrary;

import android.os.Handler;
import android.os.Looper;

/** Runs tasks on the main thread, now or after a delay. */
public class TaskScheduler {
    private static final TaskScheduler INSTANCE = new TaskScheduler();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static TaskScheduler getInstance() {
        return INSTANCE;
    }

    public void post(Runnable task) {
        mHandler.post(task);
    }

    public void postDelayed(Runnable task, long delayMillis) {
        mHandler.postDelayed(task, delayMillis);
    }

    /**
     * Removes only pending posts of this same Runnable instance; a task that is already running is
     * not stopped.
     */
    public void removeCallbacks(Runnable task) {
        mHandler.removeCallbacks(task);
    }
}
