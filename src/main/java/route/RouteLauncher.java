package route;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.pelmevex.app85648.activity.live.StartLiveActivity;

/**
 * Holds a screen that was asked for while it could not open (e.g. while the app was in the background) and opens it on the next resume.
 */
public class RouteLauncher {
    public static final RouteLauncher INSTANCE = new RouteLauncher();
    /**
     * At most one screen waits; setting another one replaces it.
     */
    private Intent mPending;

    public synchronized void setPending(Intent intent) {
        mPending = intent;
    }

    public synchronized void launchPending(Context context) {
        if (mPending == null) {
            return;
        }
        Intent intent = mPending;
        // Cleared before starting, so each pending screen opens only once.
        mPending = null;
        // NEW_TASK is added because the context need not be an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Opens the screen that starts a live broadcast. */
    public static void startCreateLive(Context context) {
        Intent intent = new Intent(context, StartLiveActivity.class);
        // A non-activity context needs NEW_TASK; from an activity, the new screen joins that
        // activity's task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
