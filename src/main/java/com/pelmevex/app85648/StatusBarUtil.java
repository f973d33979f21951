package com.pelmevex.app85648;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Gives a screen of an outside SDK the app's status bar: white with dark icons.
 */
public class StatusBarUtil {
    public static void setup(Activity activity) {
        Window window = activity.getWindow();
        // The status bar color is not drawn while the translucent flag is set.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.WHITE);
        // This replaces all system UI flags, keeping only dark icons.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static int getStatusBarHeight(Activity activity) {
        // The value comes from ScreenUtil.
        return com.pelmevex.app85648.wedgit.ScreenUtil.getStatusBarHeight(activity);
    }

    /** Light (white) status bar icons, for a dark page top. */
    public static void setStatusBarLight(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // Only the light-bar bit is cleared; the other flags are kept.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** Dark status bar icons, for a light page top. */
    public static void setStatusBarDark(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // Only the light-bar bit is set; the other flags are kept.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
