package com.pelmevex.app85648.js.system;

import android.webkit.CookieManager;

/** The web views' cookies. */
public class SystemCookieUtil {
    /** Drops all cookies, so pages load the user's changed data afresh. */
    public static void removeCookie() {
        CookieManager.getInstance().removeAllCookies(null);
    }
}
