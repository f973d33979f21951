package route;

import android.content.Context;
import android.content.Intent;

/**
 * Holds a screen that was asked for while it could not open (e.g. while the app was in the background) and opens it on the next resume.
 */
public class RouteLauncher {
    public static final RouteLauncher INSTANCE = new RouteLauncher();
    private Intent mPending;

    public synchronized void setPending(Intent intent) {
        mPending = intent;
    }

    public synchronized void launchPending(Context context) {
        if (mPending == null) {
            return;
        }
        Intent intent = mPending;
        mPending = null;
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
