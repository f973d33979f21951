/*
 * Adapts the platform WebView to the IWebview interface, so callers can drive it the same way as
 * the X5 variant. Most methods return this view or pass the call on to the inherited WebView
 * method. getX5WebView returns null, and getHitTestResult2X5 rebuilds the platform hit-test result
 * as an X5 one.
 */
package com.wangjing.qfwebview.custom;

import android.content.Context;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import webview.IWebview;
import webview.WebviewBuilder;

/** A page's web view on the platform WebView. */
public class CustomWebview extends WebView implements IWebview {
    public CustomWebview(Context context) {
        super(context);
    }

    @Override
    public View getIView() {
        return this;
    }

    @Override
    public WebView getWebView() {
        return this;
    }

    @Override
    public com.tencent.smtt.sdk.WebView getX5WebView() {
        // Null because this view is not an X5 view; callers must check the result before using it.
        return null;
    }

    @Override
    public void setAcceptThirdPartyCookies(boolean accept) {
        // Sets the cookie policy for this view only, through the process-wide CookieManager.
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
    public HitTestResult getHitTestResult2() {
        return getHitTestResult();
    }

    @Override
    public com.tencent.smtt.sdk.WebView.HitTestResult getHitTestResult2X5() {
        HitTestResult result = getHitTestResult();
        // Builds a new X5 result from only the type and extra of the platform result; it is not
        // tied to this view.
        return new com.tencent.smtt.sdk.WebView.HitTestResult(result.getType(), result.getExtra());
    }

    @Override
    public void release() {
        // Stops loading and removes child views first. destroy comes last, because the view must
        // not be used after that call.
        stopLoading();
        removeAllViews();
        destroy();
    }
}
