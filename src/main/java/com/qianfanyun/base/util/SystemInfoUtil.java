/*
 * Reads the device's OS release string and manufacturer from Build.
 */
package com.qianfanyun.base.util;

import android.os.Build;

public class SystemInfoUtil {
    public static String osVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String manufacturer() {
        return Build.MANUFACTURER;
    }
}
