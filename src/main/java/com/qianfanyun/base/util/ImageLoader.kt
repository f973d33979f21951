package com.qianfanyun.base.util

import android.content.Context
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.core.MemoryChunkType
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.request.ImageRequestBuilder
import e8.DisplayOptions

/**
 * Loads pictures into views (Glide; Fresco for its drawee views, set up by init). Java callers use ImageLoader.INSTANCE;
 * Kotlin callers also call it as ImageLoader.
 */
class ImageLoader {
    private var mPlaceholder = 0
    private var mError = 0
    /**
     * Starts empty, so loads carry no headers until setHeaders runs.
     */
    private var mHeaders: Map<String, String> = HashMap()

    fun init(context: Context, placeholderRes: Int, errorRes: Int) {
        mPlaceholder = placeholderRes
        mError = errorRes
        // The guard stops a second init from setting Fresco up again; the placeholder and error
        // pictures still change on every call.
        if (!Fresco.hasBeenInitialized()) {
            // Fresco's native parts are not in the build: its pools keep pictures in Java buffers.
            val app = context.applicationContext
            // Uses the application context, so Fresco holds on to no activity.
            Fresco.initialize(app, ImagePipelineConfig.newBuilder(app).setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).build(), null, false)
        }
    }

    fun setHeaders(headers: Map<String, String>) {
        // Copies the map, so later changes to the caller's map do not reach the loader.
        mHeaders = HashMap(headers)
    }

    fun loadImage(view: ImageView, url: String?) {
        // Headers go only with http and https links. Null urls, local paths, or an empty header
        // map take the plain load.
        if (url == null || !url.startsWith("http") || mHeaders.isEmpty()) {
            // Glide shows the error picture for a null url.
            Glide.with(view).load(url).placeholder(mPlaceholder).error(mError).into(view)
            return
        }
        val headers = LazyHeaders.Builder()
        // Each load builds its headers from the map as it is at that moment.
        for ((key, value) in mHeaders) {
            headers.addHeader(key, value)
        }
        Glide.with(view).load(GlideUrl(url, headers.build())).placeholder(mPlaceholder).error(mError).into(view)
    }

    /** Loads with the given placeholder and error pictures, corners and crop. */
    fun loadImage(view: ImageView, url: String?, options: DisplayOptions) {
        e8.ImageLoader.ImageLoaderHolder.displayUrl(view, url, options)
    }

    /** Loads the picture at uri, showing the default picture until it comes and when it fails. */
    fun loadUri(view: ImageView, uri: Uri?, defaultRes: Int) {
        Glide.with(view).load(uri).placeholder(defaultRes).error(defaultRes).into(view)
    }

    /** The picture at uri, with the default placeholder and error pictures. */
    fun displayImage(view: ImageView, uri: Uri?) {
        Glide.with(view).load(uri).placeholder(mPlaceholder).error(mError).into(view)
    }

    /** A user's avatar, cut to a circle. */
    fun loadAvatar(view: ImageView, url: String?) {
        Glide.with(view).load(url).placeholder(mPlaceholder).error(mError).circleCrop().into(view)
    }

    fun load(view: ImageView, url: String?) {
        loadImage(view, url)
    }

    fun load(view: ImageView, uri: Uri?) {
        // A Uri goes through the string path, so an http Uri gets the headers too.
        loadImage(view, uri?.toString())
    }

    fun loadImageResource(view: ImageView, res: Int, options: DisplayOptions) {
        e8.ImageLoader.ImageLoaderHolder.displayResource(view, res, options)
    }

    fun displayAvatar(view: ImageView, uri: Uri?) {
        Glide.with(view).load(uri).placeholder(mPlaceholder).error(mError).circleCrop().into(view)
    }

    fun loadResource(view: ImageView, res: Int) {
        // No placeholder or error picture for resources.
        Glide.with(view).load(res).into(view)
    }

    companion object {
        @JvmField
        val INSTANCE = ImageLoader()

        /**
         * The same object as INSTANCE, for callers using the lowercase name.
         */
        @JvmField
        val instance = INSTANCE

        /**
         * The e8 holder itself: this class's headers and pictures do not apply to loads through
         * it.
         */
        @JvmField
        val ImageLoaderHolder: e8.ImageLoader = e8.ImageLoader.ImageLoaderHolder

        @JvmStatic
        fun load(view: SimpleDraweeView, url: String?) {
            // Goes straight to Fresco, with none of this class's headers or pictures.
            view.setImageURI(url)
        }

        /** Loads the picture decoded at about width x height. */
        @JvmStatic
        fun load(view: SimpleDraweeView, url: String?, width: Int, height: Int) {
            // A null url becomes an empty Uri, since Uri.parse does not accept null.
            val request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url ?: ""))
                .setResizeOptions(ResizeOptions(width, height)).build()
            // setOldController reuses the view's current controller when the view is bound again.
            view.controller = Fresco.newDraweeControllerBuilder().setImageRequest(request).setOldController(view.controller).build()
        }

        /**
         * These forward to INSTANCE, so Kotlin can call ImageLoader.loadImage directly.
         */
        fun loadImage(view: ImageView, url: String?) = INSTANCE.loadImage(view, url)

        fun loadImage(view: ImageView, url: String?, options: DisplayOptions) = INSTANCE.loadImage(view, url, options)

        /**
         * The Uri becomes a string for the options path; a null uri passes a null url.
         */
        fun loadImage(view: ImageView, uri: Uri?, options: DisplayOptions) = INSTANCE.loadImage(view, uri?.toString(), options)
    }
}
