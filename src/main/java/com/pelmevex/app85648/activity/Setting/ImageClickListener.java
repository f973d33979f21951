/*
 * Handles a tap on a licence image by opening a preview of the whole list. The preview starts at
 * the tapped image's position, and the double-click guard comes from its base class.
 */
package com.pelmevex.app85648.activity.Setting;

import android.view.View;

import com.pelmevex.app85648.activity.photo.PhotoSeeAndSaveChatActivity;
import com.qianfanyun.base.entity.photo.PhotoPreviewEntity;

import java.util.ArrayList;
import java.util.List;

import listener.OnNoDoubleClickListener;

public class ImageClickListener extends OnNoDoubleClickListener {
    private final String url;
    private final ImageAdapter adapter;

    public ImageClickListener(ImageAdapter adapter, String url) {
        this.adapter = adapter;
        this.url = url;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // indexOf returns the first match, so if two rows share a URL, both open at the earlier
        // position.
        int i = adapter.activity.images.indexOf(url);
        List<PhotoPreviewEntity> strings = new ArrayList<>();
        // Wraps every URL in a PhotoPreviewEntity, keeping the list order, so the index found
        // above points to the same image.
        for (int j = 0; j < adapter.activity.images.size(); j++) {
            PhotoPreviewEntity entity = new PhotoPreviewEntity();
            entity.src = adapter.activity.images.get(j);
            strings.add(entity);
        }
        // With an empty list, nothing is opened.
        if (strings.size() > 0)
            PhotoSeeAndSaveChatActivity.navToActivity(ImageAdapter.getAdapterContext(adapter), strings, i,true);
    }
}
