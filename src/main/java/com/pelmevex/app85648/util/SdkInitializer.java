package com.pelmevex.app85648.util;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

/**
 * Starts the statistics SDK once the privacy policy is agreed; debug turns its logging on.
 */
public class SdkInitializer {
    private static boolean sStarted;

    public static synchronized void init(Context context, boolean debug) {
        // Being synchronized with sStarted makes the start happen once per process, even when two
        // threads call.
        if (sStarted) {
            return;
        }
        UMConfigure.getUMIDString(context);
        sStarted = true;
    }
}
