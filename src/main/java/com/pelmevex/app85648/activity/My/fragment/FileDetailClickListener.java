/*
 * Opens UploadFileDetailActivity for one ForumUploadTask when its row in UploadingAdapter is
 * tapped, using the adapter's context to start it.
 */
package com.pelmevex.app85648.activity.My.fragment;

import android.view.View;

import com.pelmevex.app85648.activity.My.UploadFileDetailActivity;

import upload.ForumUploadTask;

public class FileDetailClickListener implements View.OnClickListener {
    public final UploadingAdapter adapter;
    public final ForumUploadTask task;

    public FileDetailClickListener(UploadingAdapter adapter, ForumUploadTask forumUploadTask) {
        this.adapter = adapter;
        task = forumUploadTask;
    }

    @Override
    public void onClick(View v) {
        // UploadingAdapter creates one of these on each bind, so task is that row's current item.
        UploadFileDetailActivity.naveToActivity(adapter.getAdapterContext(), task);
    }

}
