package com.qianfanyun.base.util;

import android.util.Log;

/** Click statistics of info-flow modules; the statistics service is not part of this build, so clicks are logged. */
public class StatisticsUtil {

    public static void reportClick(int moduleType, int itemType, int position, int id) {
        Log.d("StatisticsUtil", "click module=" + moduleType + " type=" + itemType + " position=" + position + " id=" + id);
    }
}
