// Stand-in for AndroidAutoSize (no registry serves it): tells the configured listener about each screen as it is created; the screen keeps the host's density.
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

public final class AutoSize {
    private static boolean sInitialized;

    private AutoSize() {
    }

    /**
     * The library's version also reads the design size from manifest meta-data; this reads none.
     */
    public static synchronized void initCompatMultiProcess(Context context) {
        if (sInitialized) {
            return;
        }
        sInitialized = true;
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // Android calls this only from API 29, so older devices never reach the listener.
            @Override
            public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
                onAdaptListener listener = AutoSizeConfig.getInstance().getOnAdaptListener();
                if (listener != null) {
                    listener.onAdaptBefore(activity, activity);
                    listener.onAdaptAfter(activity, activity);
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
