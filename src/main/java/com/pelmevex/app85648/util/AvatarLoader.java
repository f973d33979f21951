package com.pelmevex.app85648.util;

import android.net.Uri;

import com.facebook.drawee.view.SimpleDraweeView;

/** Shows a user's avatar in an image view. */
public class AvatarLoader {
    public static void load(SimpleDraweeView view, Uri uri) {
        view.setImageURI(uri);
    }

    public static void loadImage(SimpleDraweeView view, Uri uri) {
        load(view, uri);
    }
}
