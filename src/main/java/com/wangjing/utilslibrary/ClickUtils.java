package com.wangjing.utilslibrary;

import android.os.SystemClock;

public class ClickUtils {
    private static final long MIN_INTERVAL = 500;
    /**
     * The start value lies one interval in the past, so the very first click is never fast.
     */
    private static long sLastClick = -MIN_INTERVAL;

    /** True for a click coming within half a second of the previous one, which callers then drop. */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // A clock behind the last click (a test's clock that started over) counts as a new click.
        boolean fast = now >= sLastClick && now - sLastClick < MIN_INTERVAL;
        // Every call, fast or not, becomes the new last click.
        sLastClick = now;
        return fast;
    }
}
