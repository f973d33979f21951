/*
 * Engine-neutral handle on one page's web view: callers load content, scroll and read state
 * through it, and reach the engine-specific view when they need it. WebViewType treats a non-null
 * getX5WebView as meaning X5 draws the page.
 */
package webview;

import android.view.View;

/** One page's web view, whichever engine draws it (the platform WebView or X5). */
public interface IWebview {
    View getIView();

    android.webkit.WebView getWebView();

    com.tencent.smtt.sdk.WebView getX5WebView();

    String getUrl();

    void loadUrl(String url);

    void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl);

    void setAcceptThirdPartyCookies(boolean accept);

    String getUserAgentString();

    void setWebviewBuilderWithBuild(WebviewBuilder builder);

    int getScrollY2();

    void scrollToPosition(int x, int y);

    android.webkit.WebView.HitTestResult getHitTestResult2();

    com.tencent.smtt.sdk.WebView.HitTestResult getHitTestResult2X5();

    void release();
}
