// Stand-in for the X5 SDK's WebView (Tencent X5 web view, not served by any registry): the platform
// WebView under the X5 names, running without an X5 core.
package com.tencent.smtt.sdk;

import android.content.Context;
import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension;

public class WebView extends android.webkit.WebView {
    public WebView(Context context) {
        super(context);
    }

    public void evaluateJavascript(String script, ValueCallback<String> callback) {
        super.evaluateJavascript(script, callback == null ? null : callback::onReceiveValue);
    }

    /** The X5 core's extension; null, as no X5 core is loaded here (what the SDK answers then too). */
    public IX5WebViewExtension getX5WebViewExtension() {
        return null;
    }

    public void setDownloadListener(DownloadListener listener) {
        super.setDownloadListener(listener == null ? null : listener::onDownloadStart);
    }

    public static class HitTestResult {
        private final int type;
        private final String extra;

        public HitTestResult(int type, String extra) {
            this.type = type;
            this.extra = extra;
        }

        public int getType() {
            return type;
        }

        public String getExtra() {
            return extra;
        }
    }
}
