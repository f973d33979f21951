package j9;

import urlconfig.ApiUrl;

/** Share links: BASE is the shared post page, withBase puts the current host in front. */
public class ShareUrlHelper {
    public static final String BASE = ApiUrl.THREAD_SHARE_URL;

    public static String withBase(String path) {
        // All joining is done by ApiUrl.getUrl; this method adds nothing of its own.
        return ApiUrl.getUrl(path);
    }
}
