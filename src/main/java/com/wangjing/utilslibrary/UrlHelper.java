package com.wangjing.utilslibrary;

import android.net.Uri;

/** Checks on web addresses. */
public class UrlHelper {
    public static final UrlHelper checker = new UrlHelper();

    /** Whether url carries its own scheme (http://, https://, file://...). */
    public boolean isAbsolute(String url) {
        return url != null && Uri.parse(url).getScheme() != null;
    }
}
