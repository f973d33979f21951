package com.qianfanyun.base.util;

import android.content.Context;
import android.util.Log;

/** Click statistics of info-flow modules; the statistics service is not part of this build, so clicks are logged. */
public class StatisticsUtil {
    /**
     * recordEvent is an instance method and is reached through this instance; reportClick is
     * static.
     */
    public static final StatisticsUtil INSTANCE = new StatisticsUtil();

    public static void reportClick(int moduleType, int itemType, int position, int id) {
        // Only logs; nothing leaves the device.
        Log.d("StatisticsUtil", "click module=" + moduleType + " type=" + itemType + " position=" + position + " id=" + id);
    }

    /** Counts one app event of the given type (4: a reply was posted). */
    public void recordEvent(Context context, int type) {
        Log.d("StatisticsUtil", "event type=" + type);
    }
}
