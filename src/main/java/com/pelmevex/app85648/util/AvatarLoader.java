package com.pelmevex.app85648.util;

import android.net.Uri;

import com.facebook.drawee.view.SimpleDraweeView;

/** Loads a user's avatar into a Fresco view. */
public class AvatarLoader {
    public static void load(SimpleDraweeView view, Uri uri) {
        view.setImageURI(uri);
    }
}
