package com.pelmevex.app85648.webviewlibrary;

/** How the app's web views load pages. */
public class WebViewConfig {
    /**
     * get() returns this same object.
     */
    public static final WebViewConfig instance = new WebViewConfig();
    /**
     * Starts true; nothing in this class changes it.
     */
    private boolean cacheEnabled = true;

    public static WebViewConfig get() {
        return instance;
    }

    /** Whether pages may come from the web view's cache (else every load goes to the network). */
    public boolean isCacheEnabled() {
        return cacheEnabled;
    }
}
