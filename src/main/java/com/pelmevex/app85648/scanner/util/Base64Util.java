package com.pelmevex.app85648.scanner.util;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/** Base64 text of pictures. */
public class Base64Util {

    /**
     * Same result as encodeBitmap, including "" for a null bitmap.
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        return encodeBitmap(bitmap);
    }

    /** The bitmap as PNG in Base64, or "" for no bitmap. */
    public static String encodeBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality of 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        // NO_WRAP keeps the text on one line, with no line breaks inside it.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
