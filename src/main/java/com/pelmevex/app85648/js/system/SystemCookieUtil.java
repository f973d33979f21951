package com.pelmevex.app85648.js.system;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.CookieManager;
import com.pelmevex.app85648.R;
import com.pelmevex.app85648.util.UserManager;
import com.wangjing.utilslibrary.PlatformConfigUtil;

/** Gives the platform web view the signed-in user's cookies for the site's own domain. */
public class SystemCookieUtil {
    private static String allowDomain() {
        return PlatformConfigUtil.getString(R.string.site_domain);
    }

    /**
     * True means no site domain is set, and syncBBSCookie then sets nothing.
     */
    public static boolean getAllowdomainsIsEmpty() {
        return TextUtils.isEmpty(allowDomain());
    }

    /** urlOrDomain: a page address, or a cookie domain such as ".example.com". */
    public static void syncBBSCookie(Context context, String urlOrDomain) {
        String host = urlOrDomain.contains("://") ? Uri.parse(urlOrDomain).getHost() : urlOrDomain;
        String domain = allowDomain();
        // The leading dot lets host "example.com" match domain ".example.com". A missing host or
        // an empty domain sets nothing.
        if (host == null || TextUtils.isEmpty(domain) || !(host.endsWith(domain) || ("." + host).endsWith(domain))) {
            return;
        }
        UserManager user = UserManager.getInstance();
        CookieManager cookies = CookieManager.getInstance();
        // Signed out, Max-Age=0 expires any uid and token left from an earlier user.
        String[] values = user.isLogin()
                ? new String[]{"uid=" + user.getUid(), "token=" + user.getToken()}
                : new String[]{"uid=; Max-Age=0", "token=; Max-Age=0"};
        for (String value : values) {
            cookies.setCookie(urlOrDomain, value + "; domain=" + domain + "; path=/");
        }
        // Writes the cookies to storage now, not at the manager's next save.
        cookies.flush();
    }

    /** Drops all cookies, so pages load the user's changed data afresh. */
    public static void removeCookie() {
        // The removal runs asynchronously with no callback. It clears every site's cookies, not
        // only the site's own.
        CookieManager.getInstance().removeAllCookies(null);
    }
}
