/*
 * Static device checks: whether a package is installed, whether the app may post notifications,
 * and whether the screen height given to the app is shorter than the display's real height.
 */
package com.wangjing.utilslibrary;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.core.app.NotificationManagerCompat;

public class AppInstallUtil {

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // Flags 0 asks for no extra package detail; all that matters is whether the lookup
            // throws.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            // Thrown when the package is not installed or is not visible to this app, so the
            // method returns false.
            return false;
        }
    }

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /** Whether the screen height the app is given leaves out the navigation bar (shorter than the display's real height). */
    public static boolean needsNavigationBarOffset() {
        // Takes its context from UserStateUtil, so callers pass no Context.
        Context context = UserStateUtil.getContext();
        DisplayMetrics real = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(real);
        // Compares the real display height with the height the app is given. For example, a real
        // height of 2340 against 2208 given returns true, and equal heights return false.
        return real.heightPixels > context.getResources().getDisplayMetrics().heightPixels;
    }
}
