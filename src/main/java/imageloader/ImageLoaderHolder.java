/*
 * Forwards every call to the shared e8.ImageLoader object. The load overloads pick the link or uri
 * path by argument type; DisplayOptions is passed through unchanged.
 */
package imageloader;

import android.net.Uri;
import android.widget.ImageView;

import e8.DisplayOptions;
import e8.ImageLoader;

/** The picture loader under its holder name: links, uris and resources with the given options. */
public class ImageLoaderHolder {
    public static final ImageLoaderHolder INSTANCE = new ImageLoaderHolder();

    /**
     * Same as load(view, String, options): both go to displayUrl.
     */
    public void loadUrl(ImageView view, String url, DisplayOptions options) {
        ImageLoader.ImageLoaderHolder.displayUrl(view, url, options);
    }

    public void loadUri(ImageView view, Uri uri, DisplayOptions options) {
        ImageLoader.ImageLoaderHolder.loadUri(view, uri, options);
    }

    /**
     * A Uri argument goes to loadUri, the same as the loadUri method.
     */
    public void load(ImageView view, Uri uri, DisplayOptions options) {
        ImageLoader.ImageLoaderHolder.loadUri(view, uri, options);
    }

    /**
     * A String argument goes to displayUrl, where Glide takes it as a link or a local path.
     */
    public void load(ImageView view, String url, DisplayOptions options) {
        ImageLoader.ImageLoaderHolder.displayUrl(view, url, options);
    }

    public void loadResource(ImageView view, int res, DisplayOptions options) {
        ImageLoader.ImageLoaderHolder.displayResource(view, res, options);
    }
}
