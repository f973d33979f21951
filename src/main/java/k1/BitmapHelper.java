package k1;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** Decodes picture files at a reduced size. */
public class BitmapHelper {

    /** The file decoded with the largest power-of-two reduction that keeps it at least reqWidth x reqHeight; null when unreadable. */
    public static Bitmap decodeSampledBitmap(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass only reads the size and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // 4000x3000 wanted at 1000x750 gives 4. An unreadable file leaves the size at -1, so the
        // sample stays 1 and the second decode returns null.
        while (options.outWidth / (sample * 2) >= reqWidth && options.outHeight / (sample * 2) >= reqHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
