/*
 * Toggles the status bar through the window's fullscreen flag, and the navigation bar through the
 * decor view's system UI flags.
 */
package com.qianfanyun.base.util;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

/** Shows or hides the system bars of a screen (a video shown full screen hides both). */
public class FullScreenUtil {
    public static void setStatusBarVisible(Activity activity, boolean visible) {
        if (visible) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public static void setNavigationBarVisible(Activity activity, boolean visible) {
        View decor = activity.getWindow().getDecorView();
        // Hiding also sets immersive sticky, so a swipe shows the bar only briefly before it hides
        // again.
        int flags = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        if (visible) {
            // Clears only these two bits and keeps any other system UI flags already set on the
            // decor view.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~flags);
        } else {
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | flags);
        }
    }
}
