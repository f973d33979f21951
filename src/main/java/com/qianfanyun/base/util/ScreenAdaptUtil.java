package com.qianfanyun.base.util;

import android.app.Activity;
import android.util.DisplayMetrics;

import config.AppConfig;

/**
 * Before a screen is adapted: records the size of the screen it shows on.
 */
public class ScreenAdaptUtil {
    public static void adapt(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // Pixel sizes of the current display, overwriting the values any earlier screen recorded.
        AppConfig.screenWidth = metrics.widthPixels;
        AppConfig.screenHeight = metrics.heightPixels;
    }
}
