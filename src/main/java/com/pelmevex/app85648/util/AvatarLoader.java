package com.pelmevex.app85648.util;

import android.net.Uri;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;

/** Shows a user's avatar in an image view. */
public class AvatarLoader {
    /** Java callers of the Kotlin form reach the same loader through INSTANCE. */
    public static final AvatarLoader INSTANCE = new AvatarLoader();

    /** Shows the avatar at the address (a plain image view loads it like any picture). */
    public void load(ImageView view, String url) {
        if (view instanceof SimpleDraweeView) {
            // A null url is passed on as a null Uri rather than parsed.
            load((SimpleDraweeView) view, url == null ? null : Uri.parse(url));
        } else {
            // Any other image view loads the address like any other picture.
            image.ImageLoader.displayImage(view, url);
        }
    }

    public static void load(SimpleDraweeView view, Uri uri) {
        view.setImageURI(uri);
    }

    public static void loadImage(SimpleDraweeView view, Uri uri) {
        load(view, uri);
    }
}
