package jsbridge;

import webview.IWebview;

/** Runs a script in a page. */
public class JsCaller {
    public static void evaluate(IWebview webview, String script) {
        if (webview != null && webview.getWebView() != null) {
            // The script's return value is dropped, since no result callback is passed.
            webview.getWebView().evaluateJavascript(script, null);
        }
    }
}
