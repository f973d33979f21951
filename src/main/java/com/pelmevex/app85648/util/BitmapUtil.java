package com.pelmevex.app85648.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Writes bitmaps to files. */
public class BitmapUtil {
    /** Writes the bitmap as a JPEG of the given quality; recycle frees it afterwards. False when it can't be written. */
    public static boolean saveBitmap(Bitmap bitmap, File file, int quality, boolean recycle) {
        if (bitmap == null) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // compress returns false when the bitmap can't be encoded, and so does this method.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            return false;
        } finally {
            // The bitmap is recycled in finally, even when writing failed; it must not be used
            // again afterwards.
            if (recycle) {
                bitmap.recycle();
            }
        }
    }

    /** The bitmap scaled by scale (the width and height given are the bitmap's own). */
    public static Bitmap scaleBitmap(Bitmap bitmap, float scale, int width, int height) {
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        // width and height must lie within the bitmap; scale 0.5 on a 200×100 bitmap gives 100×50,
        // and true smooths the scaling.
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    /** Writes the bitmap as a JPEG named name in the folder dir (made when missing). */
    public static boolean saveBitmap(Bitmap bitmap, String dir, String name) {
        File folder = new File(dir);
        // An existing folder is used as it is; a folder that can't be made means false.
        if (!folder.isDirectory() && !folder.mkdirs()) {
            return false;
        }
        // Quality 90, and the bitmap is not recycled, so the caller keeps it.
        return saveBitmap(bitmap, new File(folder, name), 90, false);
    }
}
