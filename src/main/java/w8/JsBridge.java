/*
 * Static entry points that hand a web view and its arguments straight to the bridge's callback and
 * script-running helpers.
 */
package w8;

import jsbridge.JsCallbackUtil;
import jsbridge.JsCaller;
import webview.IWebview;

/** Calls back into a page. */
public class JsBridge {
    public static void invokeCallback(IWebview webview, int status, String data, String functionName) {
        JsCallbackUtil.callback(webview, status, data, functionName);
    }

    public static void evaluateJavascript(IWebview webview, String script) {
        JsCaller.evaluate(webview, script);
    }
}
