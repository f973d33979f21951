package compress;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapCompressor {
    /** Writes the bitmap to file as a JPEG of the given quality (making its folder first when asked); null on failure. */
    public static File compressToFile(Bitmap bitmap, File file, int quality, boolean makeDirs) {
        if (bitmap == null) {
            return null;
        }
        // The result of mkdirs is not checked. If the folder is missing, opening the stream throws
        // and the method returns null.
        if (makeDirs && file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // quality runs from 0 to 100, as Bitmap.compress takes it. When compress returns
            // false, the partly written file stays.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out) ? file : null;
        } catch (IOException e) {
            return null;
        }
    }
}
