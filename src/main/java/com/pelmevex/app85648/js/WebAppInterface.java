package com.pelmevex.app85648.js;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import webview.IWebview;

/** The app's general bridge for a page ("QFNew", "QFH5"): what the page may ask about the screen that shows it. */
public class WebAppInterface {
    private final String tid;
    private final int bottomHeight;

    /** bottomHeight: pixels of the screen's bar under the page. */
    public WebAppInterface(Activity activity, IWebview webview, boolean fromNewJs, String tid, int type, int bottomHeight) {
        // The page can read only tid and bottomHeight; the other arguments are not kept.
        this.tid = tid;
        this.bottomHeight = bottomHeight;
    }

    /** The X5 post page's form: no bar under the page. */
    public WebAppInterface(Activity activity, com.tencent.smtt.sdk.WebView webview, boolean fromNewJs, String tid) {
        // type and bar height are both 0.
        this(activity, null, fromNewJs, tid, 0, 0);
    }

    @JavascriptInterface
    public String getTid() {
        return tid;
    }

    @JavascriptInterface
    public int getBottomHeight() {
        // 0 when the screen has no bar under the page.
        return bottomHeight;
    }
}
