package upload;

import android.app.Activity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import o1.UploadTask;

/**
 * Runs the publish upload tasks; it counts the started screens so uploads know whether the app is in the foreground.
 */
public class UploadTaskManager {
    private static final UploadTaskManager INSTANCE = new UploadTaskManager();
    /**
     * Counts the activities that have started and not yet stopped.
     */
    private int mStarted;
    /** The publish tasks running in the background. */
    public final List<UploadTask> tasks = new CopyOnWriteArrayList<>();

    public static UploadTaskManager getInstance() {
        return INSTANCE;
    }

    /**
     * All three methods are synchronized, so lifecycle calls and isForeground see one count.
     */
    public synchronized void onActivityStarted(Activity activity) {
        mStarted++;
    }

    public synchronized void onActivityStopped(Activity activity) {
        // The count is clamped at 0. Otherwise an unmatched stop would leave -1, the next start
        // would give 0, and the app would read as background.
        mStarted = Math.max(0, mStarted - 1);
    }

    public synchronized boolean isForeground() {
        return mStarted > 0;
    }
}
