package com.pelmevex.app85648.util;

import com.tencent.smtt.sdk.WebSettings;

/** The settings every page of the app's web views gets. */
public class WebSettingsUtil {
    public static void applyDefault(WebSettings settings) {
        settings.setDefaultTextEncodingName("utf-8");
        settings.setTextZoom(100);
    }
}
