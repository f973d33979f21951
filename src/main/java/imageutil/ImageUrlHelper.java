package imageutil;

import com.pelmevex.app85648.base.retrofit.HostManager;
import com.wangjing.utilslibrary.UrlHelper;

/** Picture addresses the server gives relative to its host. */
public class ImageUrlHelper {
    public static String toAbsoluteUrl(String url) {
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
}
