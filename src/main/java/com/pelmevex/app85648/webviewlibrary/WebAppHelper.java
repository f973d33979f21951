package com.pelmevex.app85648.webviewlibrary;

import android.content.Context;

import com.pelmevex.app85648.base.retrofit.HostManager;

/** Addresses of the site's web pages. */
public class WebAppHelper {
    /** The address relative page links resolve against: the site's host. */
    public static String getBaseUrl(Context context) {
        // Returns the same host whatever context is passed.
        return HostManager.HOST;
    }
}
