/*
 * Runs after a download succeeds: unless the hosting activity is already destroyed, it marks the
 * page's entity finished and loads the saved file into that page's photo view.
 */
package com.pelmevex.app85648.activity.photo.adapter;

import com.pelmevex.app85648.photoview.PhotoImageView.PhotoImageView;

public class ApplyDownloadedImageRunnable implements Runnable {
    public final DownloadCallback callback;
    public final String localPath;
    public ApplyDownloadedImageRunnable(DownloadCallback downloadCallback, String localPath) {
        this.callback = downloadCallback;
        this.localPath = localPath;
    }

    @Override
    public void run() {
        // The destroyed check keeps this step from touching views of a page that has been torn
        // down.
        if (!callback.clickListener.adapter.activity.isDestroyed()) {
            callback.clickListener.entity.state = 2;
            PhotoImageView imageView = callback.clickListener.photoView;
            imageView.loadImage(localPath, false);
        }
    }
}
