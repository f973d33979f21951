// Stand-in for the status bar library (com.samluys.statusbar, not served by any registry): the one call the video editor makes.
package com.samluys.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

public class a {
    /** Lets the page draw under a transparent status bar. */
    public static void c(Activity activity) {
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
}
