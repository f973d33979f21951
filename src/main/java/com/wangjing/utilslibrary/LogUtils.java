/*
 * Thin wrappers over android.util.Log: the debug-style names (d, debug, log, print) end in d(tag,
 * msg), the error names in e(tag, msg), all behind one enabled flag and a default tag.
 */
package com.wangjing.utilslibrary;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "LogUtils";
    /**
     * Starts true and only init assigns it, so every call below logs.
     */
    private static boolean sEnabled = true;

    public static void init() {
        sEnabled = true;
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        // String.valueOf turns a null msg into the text "null" before it reaches Log.
        if (sEnabled) Log.d(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (sEnabled) Log.e(tag, String.valueOf(msg));
    }

    public static void debug(String msg) {
        d(TAG, msg);
    }

    public static void debug(String tag, String msg) {
        d(tag, msg);
    }

    public static void log(String msg) {
        d(TAG, msg);
    }

    public static void log(String tag, String msg) {
        d(tag, msg);
    }

    /**
     * The only method that logs at info level, and always under the default tag.
     */
    public static void info(String msg) {
        if (sEnabled) Log.i(TAG, String.valueOf(msg));
    }

    public static void print(String msg) {
        d(TAG, msg);
    }

    public static void printError(String msg) {
        e(TAG, msg);
    }

    public static void error(String tag, String msg) {
        e(tag, msg);
    }
}
