package imageutil;

import com.pelmevex.app85648.base.retrofit.HostManager;
import com.wangjing.utilslibrary.UrlHelper;

/** Picture addresses the server gives relative to its host. */
public class ImageUrlHelper {
    public static String toAbsoluteUrl(String url) {
        // null and addresses that are already absolute are returned unchanged.
        if (url == null || UrlHelper.checker.isAbsolute(url)) {
            return url;
        }
        return HostManager.HOST.replaceAll("/+$", "") + "/" + url.replaceAll("^/+", "");
    }

    public static String buildUrl(String url) {
        return toAbsoluteUrl(url);
    }

    /** A local file's path without its file:// scheme. */
    public static String getRealPath(String path) {
        return path != null && path.startsWith("file://") ? path.substring("file://".length()) : path;
    }

    /** A picture address as the loader takes it: absolute on the server's host. */
    public static String formatUrl(String url) {
        return toAbsoluteUrl(url);
    }

    /** The address with each "#" (井) escaped, so that a picture whose name holds one still loads; null gives "". */
    public static String relpaceJING(String url) {
        return url == null ? "" : url.replace("#", "%23");
    }
}
