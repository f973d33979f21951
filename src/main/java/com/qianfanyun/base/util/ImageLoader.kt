package com.qianfanyun.base.util

import android.content.Context
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import e8.DisplayOptions

/**
 * Loads pictures into views (Glide). Java callers use ImageLoader.INSTANCE; Kotlin callers also call it as ImageLoader.
 */
class ImageLoader {
    private var mPlaceholder = 0
    private var mError = 0
    private var mHeaders: Map<String, String> = HashMap()

    fun init(context: Context?, placeholderRes: Int, errorRes: Int) {
        mPlaceholder = placeholderRes
        mError = errorRes
    }

    fun setHeaders(headers: Map<String, String>) {
        mHeaders = HashMap(headers)
    }

    fun loadImage(view: ImageView, url: String?) {
        if (url == null || !url.startsWith("http") || mHeaders.isEmpty()) {
            Glide.with(view).load(url).placeholder(mPlaceholder).error(mError).into(view)
            return
        }
        val headers = LazyHeaders.Builder()
        for ((key, value) in mHeaders) {
            headers.addHeader(key, value)
        }
        Glide.with(view).load(GlideUrl(url, headers.build())).placeholder(mPlaceholder).error(mError).into(view)
    }

    /** Loads with the given placeholder and error pictures, corners and crop. */
    fun loadImage(view: ImageView, url: String?, options: DisplayOptions) {
        e8.ImageLoader.ImageLoaderHolder.displayUrl(view, url, options)
    }

    fun load(view: ImageView, url: String?) {
        loadImage(view, url)
    }

    fun loadResource(view: ImageView, res: Int) {
        Glide.with(view).load(res).into(view)
    }

    companion object {
        @JvmField
        val INSTANCE = ImageLoader()

        fun loadImage(view: ImageView, url: String?) = INSTANCE.loadImage(view, url)

        fun loadImage(view: ImageView, url: String?, options: DisplayOptions) = INSTANCE.loadImage(view, url, options)

        fun loadImage(view: ImageView, uri: Uri?, options: DisplayOptions) = INSTANCE.loadImage(view, uri?.toString(), options)
    }
}
