package com.wangjing.utilslibrary;

import android.content.res.Resources;

/** Reads the app's platform settings, kept as resources, through the application context. */
public class PlatformConfigUtil {

    private static Resources res() {
        return UserStateUtil.getContext().getResources();
    }

    public static String getString(int resId) {
        return res().getString(resId);
    }

    /** A bool resource as it is; a string resource is true when it reads "true" or "1". */
    public static boolean getBoolean(int resId) {
        // The type is checked first, because getBoolean on a string resource would throw.
        if ("bool".equals(res().getResourceTypeName(resId))) {
            return res().getBoolean(resId);
        }
        // The value is trimmed and compared ignoring case, so " TRUE " counts as true. "yes" or
        // "2" count as false.
        String value = getString(resId).trim();
        return "true".equalsIgnoreCase(value) || "1".equals(value);
    }

    /** Whether a third-party platform (qq, weixin, weibo) is configured on. */
    public static boolean hasPlatform(int resId) {
        return getBoolean(resId);
    }

    public static float getDimension(int resId) {
        return res().getDimension(resId);
    }
}
