/*
 * Thin wrappers over android.util.Log. One-argument forms use the tag "LogUtil"; debug, d and
 * one-argument log write at debug level, while info, logMessage and two-argument log write at info
 * level.
 */
package com.pelmevex.app85648.util;

import android.util.Log;

/** Debug logging of the older screens. */
public class LogUtil {
    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void logMessage(String msg) {
        Log.i("LogUtil", msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void log(String msg) {
        Log.d("LogUtil", msg);
    }

    public static void debug(String msg) {
        Log.d("LogUtil", msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void info(String msg) {
        Log.i("LogUtil", msg);
    }
}
