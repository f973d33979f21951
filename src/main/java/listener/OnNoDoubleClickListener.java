package listener;

import android.os.SystemClock;
import android.view.View;

/** A click listener that drops a click coming within a second of the last one it passed on. */
public abstract class OnNoDoubleClickListener implements View.OnClickListener {
    private static final long MIN_INTERVAL = 1000;
    /**
     * Starts one interval in the past, so the first click always passes, even at elapsed time 0.
     */
    private long mLastClick = -MIN_INTERVAL;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        // The elapsed clock ignores wall-clock changes. With clicks at 0 ms and 999 ms, the second
        // is dropped.
        if (now - mLastClick >= MIN_INTERVAL) {
            mLastClick = now;
            onNoDoubleClick(v);
        }
    }

    public abstract void onNoDoubleClick(View v);
}
