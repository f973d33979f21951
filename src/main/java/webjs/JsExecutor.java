package webjs;

import jsbridge.JsCaller;
import webview.IWebview;

/** Runs scripts in a page, optionally reporting the result through the engine's own callback type. */
public class JsExecutor {
    /**
     * No result comes back; use evaluateWithCallback to get one.
     */
    public static void evaluate(IWebview webview, String script) {
        JsCaller.evaluate(webview, script);
    }

    /** Exactly one callback is given: systemCallback for the platform WebView, x5Callback for X5. */
    public static void evaluateWithCallback(IWebview webview, String script, android.webkit.ValueCallback<String> systemCallback,
                                            com.tencent.smtt.sdk.ValueCallback<String> x5Callback) {
        // The engine is picked by which callback is non-null. A non-null x5Callback runs the
        // script on the X5 view; otherwise the platform view runs it with systemCallback.
        if (x5Callback != null) {
            webview.getX5WebView().evaluateJavascript(script, x5Callback);
        } else {
            webview.getWebView().evaluateJavascript(script, systemCallback);
        }
    }
}
