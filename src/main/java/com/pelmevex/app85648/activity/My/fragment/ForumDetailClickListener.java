/*
 * Opens UploadFileDetailActivity for an OldPublishForumTask when its row is tapped, passing the
 * task and the adapter's context.
 */
package com.pelmevex.app85648.activity.My.fragment;

import android.view.View;

import com.pelmevex.app85648.activity.My.UploadFileDetailActivity;
import com.pelmevex.app85648.entity.forum.OldPublishForumTask;

public class ForumDetailClickListener implements View.OnClickListener {
    public final UploadingAdapter adapter;
    public final OldPublishForumTask task;

    public ForumDetailClickListener(UploadingAdapter adapter, OldPublishForumTask oldPublishForumTask) {
        this.adapter = adapter;
        task = oldPublishForumTask;
    }

    @Override
    public void onClick(View v) {
        // This is the same entry point the other detail listeners use, here given the old forum
        // task type.
        UploadFileDetailActivity.naveToActivity(adapter.getAdapterContext(), task);
    }

}
