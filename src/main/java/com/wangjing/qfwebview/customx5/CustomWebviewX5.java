/*
 * Adapts the X5 engine's WebView to the IWebview interface, with the same methods as the platform
 * variant. The getters return this view, and the scroll, user-agent and cookie calls pass on to
 * the inherited view. Hit-test results are handed out in both the platform form and the X5 form.
 */
package com.wangjing.qfwebview.customx5;

import android.content.Context;
import android.view.View;
import android.webkit.CookieManager;
import com.tencent.smtt.sdk.WebView;
import webview.IWebview;
import webview.WebviewBuilder;

/** A page's web view on the X5 engine. */
public class CustomWebviewX5 extends WebView implements IWebview {
    public CustomWebviewX5(Context context) {
        super(context);
    }

    @Override
    public View getIView() {
        return this;
    }

    @Override
    public android.webkit.WebView getWebView() {
        return this;
    }

    @Override
    public WebView getX5WebView() {
        // Returns this view, while the platform variant returns null here; between these two
        // classes, a non-null result marks the X5 engine.
        return this;
    }

    @Override
    public void setAcceptThirdPartyCookies(boolean accept) {
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, accept);
    }

    @Override
    public String getUserAgentString() {
        return getSettings().getUserAgentString();
    }

    @Override
    public void setWebviewBuilderWithBuild(WebviewBuilder builder) {
        // Passes this view to the builder's build method.
        builder.build(this);
    }

    @Override
    public int getScrollY2() {
        return getScrollY();
    }

    @Override
    public void scrollToPosition(int x, int y) {
        scrollTo(x, y);
    }

    @Override
    public android.webkit.WebView.HitTestResult getHitTestResult2() {
        return getHitTestResult();
    }

    @Override
    public HitTestResult getHitTestResult2X5() {
        android.webkit.WebView.HitTestResult result = getHitTestResult();
        // Creates a new X5 result from the type and extra only.
        return new HitTestResult(result.getType(), result.getExtra());
    }

    @Override
    public void release() {
        // Stops loading and removes child views before destroy, because the view cannot be used
        // once it has been destroyed.
        stopLoading();
        removeAllViews();
        destroy();
    }
}
