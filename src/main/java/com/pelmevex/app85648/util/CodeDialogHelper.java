package com.pelmevex.app85648.util;

import android.app.Activity;

import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

/** Shows the server's message for a code answer (ret 80001 or 80002, both read the same here) in a one-button dialog. */
public class CodeDialogHelper {
    /**
     * ret is not read, so every code answer gets the same dialog. Without an activity nothing
     * shows.
     */
    public static void showCodeDialog(Activity activity, int ret, String msg) {
        if (activity != null) {
            new Custom2btnDialog(activity).showInfo(msg, "知道了");
        }
    }
}
