package urlutil;

import imageutil.ImageUrlHelper;

/** Picture addresses as ImageUrlHelper makes them: absolute on the server's host. */
public class UrlUtils {
    /**
     * Delegates unchanged to ImageUrlHelper.formatUrl.
     */
    public static String formatUrl(String url) {
        return ImageUrlHelper.formatUrl(url);
    }
}
