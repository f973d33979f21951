/*
 * Loads a URL into a full-size WebView and lays a share text over its top end corner, hidden until
 * setShareIconVisiable shows it.
 */
package com.pelmevex.app85648.wedgit.playvideo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelmevex.app85648.R;

import app.upload.DataCallback;

/** Plays a video through its web page (a player page of the video's host), with a share icon once sharing is set up. */
public class WebViewPlayView extends FrameLayout {
    private final WebView mWebView;
    private final TextView mShareIcon;

    public WebViewPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mWebView = new WebView(context);
        // JavaScript is enabled so the loaded page's scripts run.
        mWebView.getSettings().setJavaScriptEnabled(true);
        addView(mWebView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mShareIcon = new TextView(context);
        mShareIcon.setText(R.string.pay_video_share);
        mShareIcon.setVisibility(GONE);
        addView(mShareIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    public void setData(String url) {
        mWebView.loadUrl(url);
    }

    public void setShareIconVisiable(DataCallback callback) {
        mShareIcon.setVisibility(View.VISIBLE);
        // The share callback is always called with null; the tap itself is the message.
        mShareIcon.setOnClickListener(v -> callback.getData(null));
    }
}
