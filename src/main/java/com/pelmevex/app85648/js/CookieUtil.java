package com.pelmevex.app85648.js;

import android.content.Context;

import com.pelmevex.app85648.js.system.SystemCookieUtil;
import com.tencent.smtt.sdk.WebView;

/** The X5 web view's cookies: the X5 stand-in is the platform web view, so they are the platform's (SystemCookieUtil). */
public class CookieUtil {
    public static boolean getAllowdomainsIsEmpty() {
        return SystemCookieUtil.getAllowdomainsIsEmpty();
    }

    /** Gives webView the signed-in user's cookies for urlOrDomain when it is the site's own. */
    public static void syncBBSCookie(Context context, String urlOrDomain, WebView webView) {
        // webView is not used; the cookies for urlOrDomain are set only through SystemCookieUtil.
        SystemCookieUtil.syncBBSCookie(context, urlOrDomain);
    }
}
