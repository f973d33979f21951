/*
 * Starts downloading a page's original image when its overlay is tapped, holding the entity and
 * views that DownloadCallback updates later.
 */
package com.pelmevex.app85648.activity.photo.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import c8.ImageDownloader;

import com.pelmevex.app85648.photoview.PhotoImageView.PhotoImageView;
import com.qianfanyun.base.entity.photo.PhotoPreviewEntity;

public class DownloadClickListener implements View.OnClickListener {
    public final PhotoSeeAndSaveChatAdapter adapter;
    public final PhotoPreviewEntity entity;
    public final TextView stateText;
    public final RelativeLayout layout;
    public final PhotoImageView photoView;

    public DownloadClickListener(PhotoSeeAndSaveChatAdapter adapter, PhotoPreviewEntity entity, TextView stateText, RelativeLayout layout, PhotoImageView photoView) {
        this.adapter = adapter;
        this.entity = entity;
        this.stateText = stateText;
        this.layout = layout;
        this.photoView = photoView;
    }

    @Override
    public void onClick(View view) {
        // Only state 0 starts a download. Setting state 1 first makes repeated taps during or
        // after the download do nothing.
        if (entity.state == 0) {
            entity.state = 1;
            stateText.setText("0%");
            // This target is the same cache path that instantiateItem checks, so a finished file
            // is found when the page is rebuilt.
            String filePath = adapter.buildCachePath(entity.big_src);
            ImageDownloader.INSTANCE.download(
                    entity.big_src, filePath,
                    new DownloadCallback(this)
            );
        }
    }
}
