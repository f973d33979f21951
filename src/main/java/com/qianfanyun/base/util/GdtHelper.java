package com.qianfanyun.base.util;

import android.content.Context;

/**
 * Set-up of the GDT ad SDK (no ad SDK in this build: only the app id is kept).
 */
public class GdtHelper {
    private static String sAppId;

    public static void init(Context context, String appId) {
        // context is not kept; only appId is stored.
        sAppId = appId;
    }
}
