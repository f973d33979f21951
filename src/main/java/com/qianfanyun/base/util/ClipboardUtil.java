/*
 * Copies plain text to the system clipboard through one shared instance, then notifies the caller.
 */
package com.qianfanyun.base.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.wangjing.utilslibrary.UserStateUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Puts text on the clipboard, then runs the done callback. */
public final class ClipboardUtil {
    public static final ClipboardUtil INSTANCE = new ClipboardUtil();

    public void copy(String label, String text, Function0<Unit> done) {
        // Uses the app context from UserStateUtil, so callers need not pass one.
        ClipboardManager clipboard = (ClipboardManager) UserStateUtil.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text));
        // done may be null; when given, it runs synchronously right after the clip is set.
        if (done != null) {
            done.invoke();
        }
    }
}
