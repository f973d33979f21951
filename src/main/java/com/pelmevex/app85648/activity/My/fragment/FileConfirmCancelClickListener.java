/*
 * Confirms cancellation of a ForumUploadTask. It takes the task from the FileCancelClickListener
 * that built the dialog, cancels each of its file uploads, cancels the task, then dismisses the
 * dialog.
 */
package com.pelmevex.app85648.activity.My.fragment;

import android.view.View;

import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

import o1.FileUploadTask;

import listener.OnNoDoubleClickListener;

public class FileConfirmCancelClickListener extends OnNoDoubleClickListener {
    public final FileCancelClickListener cancelListener;
    public final Custom2btnDialog dialog;

    public FileConfirmCancelClickListener(FileCancelClickListener cancelListener, Custom2btnDialog custom2btnDialog) {
        this.cancelListener = cancelListener;
        dialog = custom2btnDialog;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // Reached through cancelListener, this is the row's task captured when the dialog opened.
        for (FileUploadTask fileUploadTask : cancelListener.task.getFileUploadTasks()) {
            fileUploadTask.cancelUpload();
        }
        cancelListener.task.cancel();
        dialog.dismiss();
    }

}
