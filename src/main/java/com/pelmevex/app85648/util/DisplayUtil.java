/*
 * Display and device helpers: screen sizes through DensityUtil, the status bar height from the
 * system resources, a per-minute tap limit, media-scanner notices for saved files and a
 * running-service lookup. The tap queue is the only state the methods share.
 */
package com.pelmevex.app85648.util;

import android.app.ActivityManager;
import android.content.Context;
import android.media.MediaScannerConnection;

import com.wangjing.utilslibrary.ClickUtils;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.UserStateUtil;

import java.io.File;

public class DisplayUtil {

    public static int dp2px(Context context, float dp) {
        return DensityUtil.dp2px(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return DensityUtil.getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return DensityUtil.getScreenHeight(context);
    }

    public static int getStatusBarHeight(Context context) {
        // getIdentifier gives 0 when the platform defines no such dimension, so the height then
        // falls back to 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Uptime stamps of accepted taps, oldest first, shared by every caller of isWithinLimit
     * whatever max each passes, and guarded by the class lock through synchronized.
     */
    private static final java.util.ArrayDeque<Long> sLimitedTaps = new java.util.ArrayDeque<>();

    /** Whether one more tap may go through: at most max of them in any minute. */
    public static synchronized boolean isWithinLimit(Context context, int max) {
        long now = android.os.SystemClock.elapsedRealtime();
        // Drops stamps more than 60 s old. Example with max 3: taps accepted at 0, 10 and 20 s; at
        // 30 s the queue holds 3, so the tap is refused; at 61 s the 0 s stamp is dropped and the
        // tap passes.
        while (!sLimitedTaps.isEmpty() && now - sLimitedTaps.peekFirst() > 60_000L) {
            sLimitedTaps.pollFirst();
        }
        // A refused tap is not recorded, so it does not extend the window; a max of 0 or less
        // refuses every tap.
        if (sLimitedTaps.size() >= max) {
            return false;
        }
        sLimitedTaps.addLast(now);
        return true;
    }

    public static boolean isFastClick() {
        return ClickUtils.isFastClick();
    }

    /** Lets the gallery see a newly saved file. */
    public static void notifyMediaScan(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }

    /** Whether the user may publish now (type as AppUtil.checkPublish). */
    public static boolean checkPublishAllowed(Context context, int type) {
        return AppUtil.checkPublish(context, type);
    }

    @SuppressWarnings("deprecation")
    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            // The full class name must match exactly.
            if (info.service.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }

    /** Lets the gallery see the files now in the folder dir. */
    public static void refreshDirectory(String dir) {
        File[] files = new File(dir).listFiles();
        // A missing folder (listFiles gives null) or an empty one starts no scan.
        if (files != null && files.length > 0) {
            String[] paths = new String[files.length];
            for (int i = 0; i < files.length; i++) {
                paths[i] = files[i].getPath();
            }
            MediaScannerConnection.scanFile(UserStateUtil.getContext(), paths, null, null);
        }
    }
}
