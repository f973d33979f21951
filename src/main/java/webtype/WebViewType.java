package webtype;

import webview.IWebview;

public class WebViewType {
    /** Whether the page is drawn by the X5 engine rather than the platform WebView. */
    public static boolean isX5(IWebview webview) {
        // A page counts as X5 exactly when its view returns an X5 web view.
        return webview.getX5WebView() != null;
    }
}
