/*
 * Puts pictures into image views through Glide: each entry point starts a request bound to the
 * view, loads a resource id, link, path or uri, and finishes with into(view) on that same view.
 * The option-taking methods pass the request through apply before into, which adds the
 * placeholder, error image, fixed size, crop and corner steps from DisplayOptions. Most public
 * methods are other names for displayUrl, displayResource or the option-less loads. The class
 * holds no fields, so one shared object serves every caller.
 */
package e8;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import android.graphics.drawable.Drawable;

/** Loads pictures into views (Glide) with the given options. */
public class ImageLoader {
    /**
     * ImageLoaderHolder and INSTANCE both refer to this one object.
     */
    public static final ImageLoader ImageLoaderHolder = new ImageLoader();
    public static final ImageLoader INSTANCE = ImageLoaderHolder;

    public void displayResource(ImageView view, int res, DisplayOptions options) {
        apply(Glide.with(view).load(res), options).into(view);
    }

    public void displayUrl(ImageView view, String url, DisplayOptions options) {
        apply(Glide.with(view).load(url), options).into(view);
    }

    public void display(ImageView view, String url, DisplayOptions options) {
        displayUrl(view, url, options);
    }

    public void display(ImageView view, int res, DisplayOptions options) {
        displayResource(view, res, options);
    }

    public void loadImage(ImageView view, String url, DisplayOptions options) {
        displayUrl(view, url, options);
    }

    public void loadImageResource(ImageView view, int res, DisplayOptions options) {
        displayResource(view, res, options);
    }

    public void loadUri(ImageView view, android.net.Uri uri, DisplayOptions options) {
        apply(Glide.with(view).load(uri), options).into(view);
    }

    /**
     * Loads the uri with no options; loadUri is the variant that applies DisplayOptions.
     */
    public void displayImage(ImageView view, android.net.Uri uri) {
        Glide.with(view).load(uri).into(view);
    }

    public void loadUrl(ImageView view, String url) {
        // Forwards to displayImage(view, String), so the link loads with no options, unlike
        // displayUrl.
        displayImage(view, url);
    }

    public void loadResource(ImageView view, int res) {
        Glide.with(view).load(res).into(view);
    }

    /** Shows a picture from a link or a local path as it is. */
    public void displayImage(ImageView view, String path) {
        Glide.with(view).load(path).into(view);
    }

    public void displayImage(ImageView view, String path, DisplayOptions options) {
        apply(Glide.with(view).load(path), options).into(view);
    }

    /**
     * Each step reassigns request because every Glide builder call returns the builder to use
     * next.
     */
    private RequestBuilder<Drawable> apply(RequestBuilder<Drawable> request, DisplayOptions options) {
        // A non-null placeholder drawable wins over the placeholder resource id; the id is used
        // only when the drawable is null.
        request = options.placeholderDrawable != null ? request.placeholder(options.placeholderDrawable) : request.placeholder(options.placeholder);
        // The error image follows the same rule: drawable first, resource id otherwise.
        request = options.errorDrawable != null ? request.error(options.errorDrawable) : request.error(options.error);
        // Size is fixed only when both sides are positive; width 200 with height 0 leaves Glide to
        // size from the view.
        if (options.width > 0 && options.height > 0) {
            request = request.override(options.width, options.height);
        }
        if (options.centerCrop) {
            request = request.centerCrop();
        }
        if (options.cornerRadius > 0) {
            request = request.transform(new RoundedCorners(options.cornerRadius));
        }
        // The circle crop, when asked for, is the last step added, after centerCrop and the
        // rounded corners.
        return options.circle ? request.circleCrop() : request;
    }
}
