/*
 * A screen holding a single platform WebView. jump starts it with the url extra, and init builds
 * the web view and loads that url. The back key steps back through the web view's history before
 * it leaves the activity.
 */
package com.pelmevex.app85648.webviewlibrary;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.qianfanyun.base.base.BaseActivity;

/**
 * Shows the web page of the "url" extra in the system web view.
 */
public class SystemWebviewActivity extends BaseActivity {
    private WebView mWebView;

    public static void jump(Context context, String url) {
        Intent intent = new Intent(context, SystemWebviewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * The empty body means no theme is applied by this step.
     */
    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        mWebView = new WebView(this);
        mWebView.setWebViewClient(new WebViewClient());
        setContentView(mWebView);
        String url = getIntent().getStringExtra("url");
        // A missing extra loads the empty string instead of passing null.
        mWebView.loadUrl(url == null ? "" : url);
    }

    public String getUrl() {
        // Before init there is no web view, so the result is the empty string; after init it is
        // the web view's current url.
        return mWebView == null ? "" : mWebView.getUrl();
    }

    @Override
    public void onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
