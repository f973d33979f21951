/*
 * Shares a title and link as plain text through the system share sheet.
 */
package com.qianfanyun.base.util;

import android.content.Context;
import android.content.Intent;

import com.qianfanyun.base.entity.webview.ShareEntity;

/** Shares through the system share sheet. */
public class ShareUtils {

    public static void share(Context context, ShareEntity shareEntity) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, shareEntity.getTitle())
                .putExtra(Intent.EXTRA_TEXT, shareEntity.getTitle() + " " + shareEntity.getLink());
        // The chooser has no title, and NEW_TASK lets a non-activity context start it.
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
