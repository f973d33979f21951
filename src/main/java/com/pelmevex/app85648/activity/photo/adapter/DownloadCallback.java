/*
 * Receives progress and the result of one original-image download started by a
 * DownloadClickListener. It writes progress into that listener's label and entity, and posts the
 * image swap, the overlay hiding or a no-op through the TaskScheduler.
 */
package com.pelmevex.app85648.activity.photo.adapter;

import androidx.annotation.NonNull;

import c8.DownloadListener;

import com.wangjing.utilslibrary.LogUtils;
import com.wangjing.utilslibrary.TaskScheduler;

public class DownloadCallback implements DownloadListener {
    public final DownloadClickListener clickListener;

    public DownloadCallback(DownloadClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onProgress(int progress) {
        // At 100 the state becomes 2, the finished value, and HideLayoutRunnable hides the overlay
        // one second later.
        if (progress == 100) {
            clickListener.entity.state = 2;
            clickListener.stateText.setText("已完成");
            TaskScheduler.getInstance().postDelayed(new HideLayoutRunnable(this), 1000L);
        } else {
            // Any other value, e.g. 42, becomes "42%", stored on the entity so that a rebuilt page
            // can show it.
            String progressStr = progress + "%";
            clickListener.entity.progress = progressStr;
            clickListener.stateText.setText(progressStr);
        }
    }

    @Override
    public void onSuccess(@NonNull String localPath) {
        TaskScheduler.getInstance().post(new ApplyDownloadedImageRunnable(this, localPath));
    }

    @Override
    public void onFailure(@NonNull String msg) {
        LogUtils.printError("PicDownloader............." + msg);
        TaskScheduler.getInstance().post(new NoOpRunnable(this));
    }
}
