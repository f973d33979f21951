package image

import android.widget.ImageView
import e8.DisplayOptions

/** Static entry to the app's picture loader (e8.ImageLoader). */
object ImageLoader {
    @JvmStatic
    fun displayImage(view: ImageView, url: String?) {
        // url may be null; what is shown then is up to the loader.
        e8.ImageLoader.ImageLoaderHolder.displayImage(view, url)
    }

    /** displayImage, as the video list names it. */
    @JvmStatic
    fun load(view: ImageView, url: String?) {
        displayImage(view, url)
    }

    @JvmStatic
    fun displayImageWithOptions(view: ImageView, url: String?, options: DisplayOptions) {
        // The options go to displayUrl. The plain overload uses the loader's own defaults.
        e8.ImageLoader.ImageLoaderHolder.displayUrl(view, url, options)
    }

    @JvmStatic
    fun display(view: ImageView, url: String?, options: DisplayOptions) {
        // The same call as displayImageWithOptions, under a second name.
        displayImageWithOptions(view, url, options)
    }
}
