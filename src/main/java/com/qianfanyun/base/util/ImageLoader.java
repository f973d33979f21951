package com.qianfanyun.base.util;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads pictures into views (Glide; Fresco for its drawee views, set up by init).
 */
public class ImageLoader {
    public static final ImageLoader INSTANCE = new ImageLoader();
    public static final ImageLoader instance = INSTANCE;
    /** The loader that takes display options, under the name its callers use. */
    public static final e8.ImageLoader ImageLoaderHolder = e8.ImageLoader.ImageLoaderHolder;

    private int mPlaceholder;
    private int mError;
    private Map<String, String> mHeaders = new HashMap<>();

    public void init(Context context, int placeholderRes, int errorRes) {
        mPlaceholder = placeholderRes;
        mError = errorRes;
        if (!Fresco.hasBeenInitialized()) {
            // Fresco's native parts are not in the build: its pools keep pictures in Java buffers.
            Context app = context.getApplicationContext();
            Fresco.initialize(app, ImagePipelineConfig.newBuilder(app).setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).build(), null, false);
        }
    }

    public static void load(SimpleDraweeView view, String url) {
        view.setImageURI(url);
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

    /** Loads the picture at uri, showing the default picture until it comes and when it fails. */
    public void loadUri(ImageView view, Uri uri, int defaultRes) {
        Glide.with(view).load(uri).placeholder(defaultRes).error(defaultRes).into(view);
    }

    public void load(ImageView view, String url) {
        loadImage(view, url);
    }

    public void load(ImageView view, android.net.Uri uri) {
        loadImage(view, uri == null ? null : uri.toString());
    }

    public void loadImage(ImageView view, String url, e8.DisplayOptions options) {
        ImageLoaderHolder.displayUrl(view, url, options);
    }

    public void loadImageResource(ImageView view, int res, e8.DisplayOptions options) {
        ImageLoaderHolder.displayResource(view, res, options);
    }

    public void displayImage(ImageView view, android.net.Uri uri) {
        load(view, uri);
    }

    public void displayAvatar(ImageView view, android.net.Uri uri) {
        Glide.with(view).load(uri).placeholder(mPlaceholder).error(mError).circleCrop().into(view);
    }

    /** A user's avatar, cut to a circle. */
    public void loadAvatar(ImageView view, String url) {
        Glide.with(view).load(url).placeholder(mPlaceholder).error(mError).circleCrop().into(view);
    }

    public void loadResource(ImageView view, int res) {
        Glide.with(view).load(res).into(view);
    }
}
