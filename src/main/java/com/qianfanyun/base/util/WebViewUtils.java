/*
 * Applies one fixed set of web view settings, and routes the X5 view through the same method.
 */
package com.qianfanyun.base.util;

import android.webkit.WebSettings;
import android.webkit.WebView;

/** The settings every app page's web view starts with. */
public class WebViewUtils {
    public static void setupWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        // Lets an https page load some http content, such as images, instead of blocking all of
        // it.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // Fixes the text zoom at 100% so the system font-size setting does not scale page text.
        settings.setTextZoom(100);
    }

    public static void setupX5WebView(com.tencent.smtt.sdk.WebView webView) {
        setupWebView(webView);
    }
}
