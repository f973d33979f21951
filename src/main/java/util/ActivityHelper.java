package util;

import android.app.Activity;
import android.graphics.Color;

import androidx.core.view.WindowCompat;

/** Window set-up of full-screen pages. */
public final class ActivityHelper {
    /**
     * Has static helpers only.
     */
    private ActivityHelper() {
    }

    /** Lets the page draw under a transparent status bar (full-screen video pages). */
    public static void prepare(Activity activity) {
        // With fitting off, content runs under the status bar, and the page must leave room for it
        // itself.
        WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), false);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }
}
