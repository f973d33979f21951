/*
 * Opens a confirmation dialog when the cancel button of a ForumUploadTask row is tapped, and wires
 * its two buttons. The negative one gets FileCancelDismissListener, which only closes the dialog,
 * and the positive one gets FileConfirmCancelClickListener, which cancels the task's uploads.
 */
package com.pelmevex.app85648.activity.My.fragment;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.pelmevex.app85648.R;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

import upload.ForumUploadTask;

public class FileCancelClickListener implements View.OnClickListener {
    public final UploadingAdapter adapter;
    public final ForumUploadTask task;

    public FileCancelClickListener(UploadingAdapter adapter, ForumUploadTask forumUploadTask) {
        this.adapter = adapter;
        task = forumUploadTask;
    }

    @Override
    public void onClick(View v) {
        // A new dialog is built on every tap, and both button listeners receive this listener so
        // they can reach task.
        final Custom2btnDialog dialog = new Custom2btnDialog(adapter.getAdapterContext());
        dialog.showInfo("确定取消", "确定", "取消");
        dialog.getContentTextView().setTextColor(ContextCompat.getColor(adapter.getAdapterContext(), R.color.color_account_dialog_content));
        dialog.getNegativeButton().setTextColor(ContextCompat.getColor(adapter.getAdapterContext(), R.color.color_account_dialog_confirm));
        dialog.getNegativeButton().setOnClickListener(new FileCancelDismissListener(this, dialog));
        dialog.getPositiveButton().setOnClickListener(new FileConfirmCancelClickListener(this, dialog));
    }

}
