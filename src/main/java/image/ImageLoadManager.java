package image;

import e8.ImageLoader;

/** The picture loader under its manager name. */
public class ImageLoadManager {
    /**
     * The same object as ImageLoader.ImageLoaderHolder, so no second loader is made.
     */
    public static final ImageLoader instance = ImageLoader.ImageLoaderHolder;
}
