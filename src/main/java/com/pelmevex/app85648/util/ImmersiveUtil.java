/*
 * Sets one fixed set of system UI flags on a window's decor view; the activity and dialog methods
 * only fetch the window, and a dialog without a window is skipped.
 */
package com.pelmevex.app85648.util;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;

/** Full-screen pages: the status and navigation bars stay hidden until the user swipes them in. */
public class ImmersiveUtil {
    public static void applyImmersive(Activity activity) {
        applyImmersiveToWindow(activity.getWindow());
    }

    public static void applyImmersiveToDialog(Dialog dialog) {
        if (dialog.getWindow() != null) {
            applyImmersiveToWindow(dialog.getWindow());
        }
    }

    public static void applyImmersiveToWindow(Window window) {
        // The sticky flag lets a swipe show the bars for a moment without clearing these flags,
        // and the layout flags keep content under the bars so it does not jump.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
