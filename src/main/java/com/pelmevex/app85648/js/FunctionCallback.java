package com.pelmevex.app85648.js;

import android.text.TextUtils;

import com.tencent.smtt.sdk.WebView;

/** Runs script in an X5 page, and answers a page's request by calling the function it named. */
public class FunctionCallback {
    /**
     * Nothing is run for a null view or for null or empty script.
     */
    public static void loadJavaScript(WebView webView, String js) {
        if (webView != null && !TextUtils.isEmpty(js)) {
            // The null is cast to X5's ValueCallback to pick that overload; the script's result is
            // dropped.
            webView.evaluateJavascript(js, (com.tencent.smtt.sdk.ValueCallback<String>) null);
        }
    }

    /** functionName(status, data): status 1 success, 0 or 2 failure; data is JSON. */
    public static void callBack(WebView webView, int status, String data, String functionName) {
        if (!TextUtils.isEmpty(functionName)) {
            // For example, status 1, data {"a":1} and name done run done(1,{"a":1}); with empty
            // data it is done(1);. data goes in as script, so it must be a JSON value.
            loadJavaScript(webView, functionName + "(" + status + (TextUtils.isEmpty(data) ? "" : "," + data) + ");");
        }
    }
}
