package com.qianfanyun.base.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads pictures into views (Glide).
 */
public class ImageLoader {
    public static final ImageLoader INSTANCE = new ImageLoader();

    public void loadImage(ImageView view, String url) {
        Glide.with(view).load(url).into(view);
    }
}
