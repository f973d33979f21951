package asset;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/** Reads a picture from the app's assets; null when it is missing. */
public class AssetBitmapLoader {

    public static Bitmap load(Context context, String path) {
        // try-with-resources closes the stream even when decoding fails.
        try (InputStream in = context.getAssets().open(path)) {
            // Also null when the data is not a picture.
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }
}
