/*
 * Helpers for screen measurements and dp/pixel conversion. Two static methods read metrics from an
 * Activity. The other methods run on a singleton created on first use, which keeps the application
 * context and reads its display metrics at each call. Width scaling works against a reference
 * width of 480.
 */
package com.pelmevex.app85648.wedgit;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Pair;

public class ScreenUtil {

    public Context appContext;
    public static ScreenUtil instance;

    public ScreenUtil(Context appContext) {
        // Keeping the application context, not the one passed in, stops the singleton from holding
        // on to an Activity.
        this.appContext = appContext.getApplicationContext();
    }

    /** The height of the status bar above the activity's window, 0 when it has none. */
    public static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the platform defines no status_bar_height dimension, and
        // that case gives a height of 0.
        return id == 0 ? 0 : activity.getResources().getDimensionPixelSize(id);
    }

    /** The screen's width and height in pixels. */
    public static Pair<Integer, Integer> getScreenSize(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return new Pair<>(metrics.widthPixels, metrics.heightPixels);
    }

    public static ScreenUtil getInstance(Context appContext) {
        // The first caller's context is the one kept; once the instance exists, later arguments
        // are ignored.
        if (instance == null)
            instance = new ScreenUtil(appContext);
        return instance;
    }


    public int dpToPx(float dp) {
        // Adding 0.5 before the cast rounds to the nearest integer: 3 dp at density 1.5 gives 4.5
        // + 0.5 = 5.0, which returns 5.
        return (int)(dp * getDensity(appContext) + 0.5);
    }

    public int dpToPxInt(int dp) {
        return  (int)(getDensity(appContext) * dp + 0.5);
    }
    public int scaleWidth(int dp){
        // Scales by screen width over 480: on a 1080-pixel-wide screen, 100 gives 100 * 1080 / 480
        // = 225.
        return  dp*getScreenWidth()/480;
    }
    public float getDensity(Context appContext) {
        return appContext.getResources().getDisplayMetrics().density;
    }
    public int getPercentWidth(){
        // Screen width as a percentage of 480: 1080 pixels gives 1080 * 100 / 480 = 225.
        return getScreenWidth()*100/480;
    }

    public int getDensityDpi() {
        return appContext.getResources().getDisplayMetrics().densityDpi;
    }

    public int getScreenHeight() {
        return appContext.getResources().getDisplayMetrics().heightPixels;
    }

    public int getScreenWidth() {
        return appContext.getResources().getDisplayMetrics().widthPixels;
    }

    public float getXDpi() {
        return appContext.getResources().getDisplayMetrics().xdpi;
    }

    public float getYDpi() {
        return appContext.getResources().getDisplayMetrics().ydpi;
    }

    public int pxToDp(float px) {
        // Subtracts 0.5 pixel before dividing, then truncates: at density 2.0, 30 px gives (30 -
        // 0.5) / 2 = 14.75, which returns 14.
        return (int)((px - 0.5) / getDensity(appContext));
    }

    public int pxToDpInt(int px) {
        return  (int)((px - 0.5) / getDensity(appContext));
    }

}
