package jsbridge;

import android.text.TextUtils;
import webview.IWebview;

/** Answers a page's request by calling the page function it named: functionName(status, data). */
public class JsCallbackUtil {
    public static void callback(IWebview webview, int status, String data, String functionName) {
        if (!TextUtils.isEmpty(functionName)) {
            // data goes into the script unquoted, so pass JSON or an already quoted string: status
            // 1, data {"a":2} and name f give f(1,{"a":2});.
            JsCaller.evaluate(webview, functionName + "(" + status + (TextUtils.isEmpty(data) ? "" : "," + data) + ");");
        }
    }

    public static void callJs(IWebview webview, int status, String data, String functionName) {
        callback(webview, status, data, functionName);
    }

    /** functionName(data), without a status. */
    public static void callJsWithData(IWebview webview, String data, String functionName) {
        if (!TextUtils.isEmpty(functionName)) {
            // A null data becomes the text null, giving f(null);.
            JsCaller.evaluate(webview, functionName + "(" + data + ");");
        }
    }
}
