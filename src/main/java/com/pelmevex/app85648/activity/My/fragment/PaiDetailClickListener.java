/*
 * Starts UploadFileDetailActivity for one PaiPublishTask when its uploading row is tapped, using
 * the adapter's context.
 */
package com.pelmevex.app85648.activity.My.fragment;

import android.view.View;

import com.pelmevex.app85648.activity.My.UploadFileDetailActivity;
import com.pelmevex.app85648.entity.pai.PaiPublishTask;

public class PaiDetailClickListener implements View.OnClickListener {
    public final UploadingAdapter adapter;
    public final PaiPublishTask task;

    public PaiDetailClickListener(UploadingAdapter adapter, PaiPublishTask paiPublishTask) {
        this.adapter = adapter;
        task = paiPublishTask;
    }

    @Override
    public void onClick(View v) {
        // UploadingAdapter creates one of these per bind, so it holds that row's task.
        UploadFileDetailActivity.naveToActivity(adapter.getAdapterContext(), task);
    }

}
