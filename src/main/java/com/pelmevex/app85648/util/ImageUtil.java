package com.pelmevex.app85648.util;

import config.AppConfig;
import imageutil.ImageCompressor;

/** Pictures made ready for upload. */
public class ImageUtil {
    /** A compressed copy of the picture at path (the app's image cache), or path itself when it cannot be read. */
    public static String processImage(String path) {
        // Callers upload the returned path rather than path, since it may point into the cache.
        return ImageCompressor.compress(path, AppConfig.IMAGE_CACHE_DIR, 1f, 0);
    }
}
