/*
 * Looks up framework resources by name at run time; an id of 0 means the resource is absent, which
 * gives false or 0 instead of a lookup.
 */
package com.wangjing.utilslibrary;

import android.content.Context;
import android.content.res.Resources;

/** The system navigation bar, as the platform's resources describe it. */
public class NavigationBarUtil {

    public static boolean isNavigationBarShowing(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
        return id != 0 && res.getBoolean(id);
    }

    public static int getNavigationBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        // Returns the framework's height even when isNavigationBarShowing is false.
        return id == 0 ? 0 : res.getDimensionPixelSize(id);
    }
}
