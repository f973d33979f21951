/*
 * Adapter for the licence list: each row loads its URL into an image view and gets a listener that
 * opens a preview of all images.
 */
package com.pelmevex.app85648.activity.Setting;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.pelmevex.app85648.R;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter;

import com.qianfanyun.base.util.ImageLoader;

import java.util.List;

public class ImageAdapter extends BaseQuickAdapter<String, BaseView> {
    /**
     * Kept so ImageClickListener can reach the activity's full images list.
     */
    public final CredentialsImageActivity activity;

    public ImageAdapter(CredentialsImageActivity activity, int layoutResId, List data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    /**
     * Static accessor that lets ImageClickListener use the adapter's protected mContext to start
     * the preview.
     */
    public static Context getAdapterContext(ImageAdapter adapter) {
        return adapter.mContext;
    }

    @Override
    public void convert(@NonNull BaseView helper, final String url) {
        ImageView imageView = ((ImageView) helper.getView(R.id.iv_image));
        ImageLoader.INSTANCE.loadImage(imageView, url);
        // A new listener is attached on every bind, carrying this row's URL.
        imageView.setOnClickListener(new ImageClickListener(this, url));
    }
}
