/*
 * Tells whether the app is in dark mode, judged from the application context's configuration.
 */
package com.qianfanyun.base.util;

import android.content.res.Configuration;

import com.wangjing.utilslibrary.UserStateUtil;

/** The app's current theme. */
public class ThemeUtil {

    public static boolean isDarkTheme() {
        // Masks out the night bits; only an explicit "yes" counts as dark, so "undefined" reads as
        // light.
        int mode = UserStateUtil.getContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return mode == Configuration.UI_MODE_NIGHT_YES;
    }
}
