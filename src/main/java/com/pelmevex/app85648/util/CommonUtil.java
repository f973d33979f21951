package com.pelmevex.app85648.util;

import android.content.Context;
import android.os.Build;

import com.wangjing.utilslibrary.LogUtils;

/**
 * Device description sent with the call-service set-up, and the reporting of network error events.
 */
public class CommonUtil {
    /**
     * Form: manufacturer, a space, the model, then "; Android " and the release.
     */
    public static String getDeviceInfo(Context context) {
        return Build.MANUFACTURER + " " + Build.MODEL + "; Android " + Build.VERSION.RELEASE;
    }

    /**
     * The event only goes to the log, as "key: val" under the tag reportEvent.
     */
    public static void reportEvent(String key, String val) {
        LogUtils.e("reportEvent", key + ": " + val);
    }
}
