package imageutil;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.wangjing.utilslibrary.UserStateUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Scales a local picture by a ratio and saves it as a JPEG in a folder under the app's cache. */
public class ImageCompressor {
    /** "0.9" -> 0.9; unreadable text keeps the size. */
    public static float toRatio(String ratio) {
        try {
            return Float.parseFloat(ratio);
        } catch (NumberFormatException e) {
            return 1f;
        }
    }

    /** The saved file's path; the original path when the picture cannot be read or written. quality 0 means 90. */
    public static String compress(String path, String dir, float ratio, int quality) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return path;
        }
        // Each side is scaled and truncated, with at least 1 px: 1000x750 at 0.5 gives 500x375.
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * ratio)),
                Math.max(1, (int) (bitmap.getHeight() * ratio)), true);
        File out = new File(new File(UserStateUtil.getContext().getCacheDir(), dir), System.currentTimeMillis() + ".jpg");
        // Makes dir under the cache when it is missing. A failed make shows up as the IOException
        // below, which returns the original path.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // JPEG quality runs 0-100; 0 or any negative value becomes 90.
            scaled.compress(Bitmap.CompressFormat.JPEG, quality > 0 ? quality : 90, stream);
            // The output is always JPEG, so any transparency in the source is lost.
            return out.getAbsolutePath();
        } catch (IOException e) {
            return path;
        }
    }
}
