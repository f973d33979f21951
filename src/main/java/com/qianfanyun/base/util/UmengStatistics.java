package com.qianfanyun.base.util;

import android.content.Context;
import android.util.Log;

import com.qianfanyun.base.entity.umeng.event.UmengContentDetailEntity;

/** Umeng statistics; the Umeng SDK is not part of this build, so reports are logged. */
public class UmengStatistics {

    public static void reportContentDetail(Context context, UmengContentDetailEntity entity) {
        // Only logs the content id, type, forum and hold duration, in seconds; nothing is sent.
        Log.d("UmengStatistics", "content " + entity.UM_Key_Content_id + " (" + entity.UM_Key_Content_Type + ", forum "
                + entity.UM_Key_Content_forum + ") held " + entity.UM_Key_Hold_Duration + "s");
    }
}
