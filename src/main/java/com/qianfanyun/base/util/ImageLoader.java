package com.qianfanyun.base.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads pictures into views (Glide).
 */
public class ImageLoader {
    public static final ImageLoader INSTANCE = new ImageLoader();
    /** The loader that takes display options, under the names its callers use. */
    public static final e8.ImageLoader ImageLoaderHolder = e8.ImageLoader.ImageLoaderHolder;
    public static final e8.ImageLoader instance = e8.ImageLoader.ImageLoaderHolder;

    private int mPlaceholder;
    private int mError;
    private Map<String, String> mHeaders = new HashMap<>();

    public void init(Context context, int placeholderRes, int errorRes) {
        mPlaceholder = placeholderRes;
        mError = errorRes;
    }

    public void setHeaders(Map<String, String> headers) {
        mHeaders = new HashMap<>(headers);
    }

    public void loadImage(ImageView view, String url) {
        if (url == null || !url.startsWith("http") || mHeaders.isEmpty()) {
            Glide.with(view).load(url).placeholder(mPlaceholder).error(mError).into(view);
            return;
        }
        LazyHeaders.Builder headers = new LazyHeaders.Builder();
        for (Map.Entry<String, String> header : mHeaders.entrySet()) {
            headers.addHeader(header.getKey(), header.getValue());
        }
        Glide.with(view).load(new GlideUrl(url, headers.build())).placeholder(mPlaceholder).error(mError).into(view);
    }

    public void load(ImageView view, String url) {
        loadImage(view, url);
    }

    public void load(ImageView view, android.net.Uri uri) {
        loadImage(view, uri == null ? null : uri.toString());
    }

    public void displayImage(ImageView view, android.net.Uri uri) {
        load(view, uri);
    }

    public void displayAvatar(ImageView view, android.net.Uri uri) {
        Glide.with(view).load(uri).placeholder(mPlaceholder).error(mError).circleCrop().into(view);
    }

    public void loadResource(ImageView view, int res) {
        Glide.with(view).load(res).into(view);
    }
}
