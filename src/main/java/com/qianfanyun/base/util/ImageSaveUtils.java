/*
 * Streams a picture from a local path or a URL straight into a new MediaStore image entry on a
 * fresh background thread, then posts the result to the main thread.
 */
package com.qianfanyun.base.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.wangjing.utilslibrary.UserStateUtil;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/** Saves a picture (a web link or a local file path) into the gallery, off the main thread; the callback runs on the main thread. */
public class ImageSaveUtils {

    public interface SaveCallback {
        void onSuccess(String text);

        void onError(String text);
    }

    public static void saveImage(String imageUrl, SaveCallback callback) {
        // Bound to the main looper, so the callbacks reach the main thread whichever thread called
        // saveImage.
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            ContentResolver resolver = UserStateUtil.getContext().getContentResolver();
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "img_" + System.currentTimeMillis() + ".jpg");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            Uri uri = null;
            // A leading slash marks a local file path and anything else is opened as a URL; the
            // source opens before the entry is inserted, so a source that fails to open leaves no
            // empty gallery entry.
            try (InputStream in = imageUrl.startsWith("/") ? new FileInputStream(imageUrl) : new URL(imageUrl).openStream()) {
                uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                try (OutputStream out = resolver.openOutputStream(uri)) {
                    byte[] buffer = new byte[8192];
                    // Copies in 8 KB chunks until read returns -1 at the end of the stream.
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
                // Copied to a final local so the posted lambda can capture it.
                String saved = uri.toString();
                main.post(() -> callback.onSuccess(saved));
            } catch (Exception e) {
                // An entry inserted before the failure is deleted, so no broken image stays in the
                // gallery.
                if (uri != null) {
                    resolver.delete(uri, null, null);
                }
                // Every failure, from opening the source to writing the bytes, reports the same
                // fixed message.
                main.post(() -> callback.onError("图片保存失败"));
            }
        }).start();
    }
}
