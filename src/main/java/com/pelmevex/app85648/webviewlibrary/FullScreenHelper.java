package com.pelmevex.app85648.webviewlibrary;

import config.AppSettings;

/** Full-screen video of a web page. */
public class FullScreenHelper {
    /**
     * Whether the screen draws its own back button over a full-screen video: the platform web view's player has none,
     * the X5 player brings its own.
     */
    public static boolean isVideoBackVisible() {
        // True exactly when the app is set not to use the X5 web view.
        return !AppSettings.getInstance().useX5Webview();
    }
}
