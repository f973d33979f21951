package postercallback;

import android.graphics.Bitmap;

/** Told how making a poster of a page goes. */
public interface PosterBuilderCallback {
    void onStart();

    /** finished is true when the bitmap holds the whole page. */
    void onSuccess(Bitmap bitmap, boolean finished);

    /**
     * code is the generator's error code, for example 1 when the view had no layout.
     */
    void onFail(int code, String message);
}
