/*
 * Closes the cancel dialog built by FileCancelClickListener when its negative button is tapped,
 * leaving the ForumUploadTask untouched.
 */
package com.pelmevex.app85648.activity.My.fragment;

import android.view.View;

import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

public class FileCancelDismissListener implements View.OnClickListener {
    public final FileCancelClickListener cancelListener;
    public final Custom2btnDialog dialog;

    public FileCancelDismissListener(FileCancelClickListener cancelListener, Custom2btnDialog custom2btnDialog) {
        this.cancelListener = cancelListener;
        dialog = custom2btnDialog;
    }

    @Override
    public void onClick(View v) {
        // No upload is cancelled on this path.
        dialog.dismiss();
    }

}
