/*
 * Asks the user to confirm cancelling an OldPublishForumTask when a row's cancel button is tapped.
 * It builds a two-button dialog and colours the content text and negative button from app
 * resources. It then hooks CancelDialogDismissListener to the negative button and
 * ConfirmCancelClickListener to the positive one.
 */
package com.pelmevex.app85648.activity.My.fragment;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.entity.forum.OldPublishForumTask;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

public class ForumCancelClickListener implements View.OnClickListener {
    public final UploadingAdapter adapter;
    /**
     * Read by ConfirmCancelClickListener to cancel this task's file uploads and then the task
     * itself.
     */
    public final OldPublishForumTask task;

    public ForumCancelClickListener(UploadingAdapter adapter, OldPublishForumTask oldPublishForumTask) {
        this.adapter = adapter;
        task = oldPublishForumTask;
    }

    @Override
    public void onClick(View v) {
        final Custom2btnDialog dialog = new Custom2btnDialog(adapter.getAdapterContext());
        dialog.showInfo("确定取消", "确定", "取消");
        dialog.getContentTextView().setTextColor(ContextCompat.getColor(adapter.getAdapterContext(), R.color.color_account_dialog_content));
        dialog.getNegativeButton().setTextColor(ContextCompat.getColor(adapter.getAdapterContext(), R.color.color_account_dialog_confirm));
        dialog.getNegativeButton().setOnClickListener(new CancelDialogDismissListener(this, dialog));
        dialog.getPositiveButton().setOnClickListener(new ConfirmCancelClickListener(this, dialog));
    }

}
