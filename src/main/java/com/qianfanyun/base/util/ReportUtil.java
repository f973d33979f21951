package com.qianfanyun.base.util;

import android.content.Context;
import android.content.Intent;

import com.pelmevex.app85648.activity.ReportActivity;

/** Opens the report page for a thread, an article, a short post or an info-flow item, with the extras the post page puts. */
public final class ReportUtil {
    public static void reportThread(Context context, int tid, int authorId) {
        // belong_type is 1 for a thread, 2 for an article, 3 for a short post and 4 for an
        // info-flow item.
        open(context, authorId, 1, tid);
    }

    public static void reportArticle(Context context, int id, int uid) {
        open(context, uid, 2, id);
    }

    /**
     * No author id is passed for a short post, so user_id is 0.
     */
    public static void reportPost(Context context, int id) {
        open(context, 0, 3, id);
    }

    public static void reportInfoFlow(Context context, int id, int uid) {
        open(context, uid, 4, id);
    }

    private static void open(Context context, int uid, int belongType, int belongId) {
        // "type" is 2 for every report opened from here.
        context.startActivity(new Intent(context, ReportActivity.class).putExtra("user_id", uid).putExtra("belong_type", belongType)
                .putExtra("type", 2).putExtra("belong_id", belongId));
    }
}
