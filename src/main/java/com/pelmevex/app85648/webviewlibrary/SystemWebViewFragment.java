/*
 * A home-tab fragment that builds a platform WebView in init, puts it in the base layout's content
 * area and loads the url from its arguments. The factories store url, title, isInMaintab and
 * showTitle in the argument bundle, and init and getTitle read url and title back from it.
 */
package com.pelmevex.app85648.webviewlibrary;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.pelmevex.app85648.fragment.PlainHomeFragment;
import com.qianfanyun.base.wedgit.myscrolllayout.ScrollableHelper;

/**
 * A home tab that shows a web page ("url"; an empty url leaves the page blank) in the system web view.
 */
public class SystemWebViewFragment extends PlainHomeFragment implements ScrollableHelper.ScrollableContainer {
    private WebView mWebView;

    public static SystemWebViewFragment newInstance(String url, String title, boolean isInMaintab, boolean showTitle) {
        SystemWebViewFragment fragment = new SystemWebViewFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("title", title);
        args.putBoolean("isInMaintab", isInMaintab);
        args.putBoolean("showTitle", showTitle);
        fragment.setArguments(args);
        return fragment;
    }

    /** A tab of a home page. */
    public static SystemWebViewFragment newTabInstance(String url, String title, boolean isInMaintab, boolean showTitle) {
        return newInstance(url, title, isInMaintab, showTitle);
    }

    /**
     * Use outside the main tab: isInMaintab is passed as false.
     */
    public static SystemWebViewFragment newInstance(String url, String title, boolean showTitle) {
        return newInstance(url, title, false, showTitle);
    }

    /**
     * Gives the scrollable container helper the web view; it is null until init has run.
     */
    @Override
    public android.view.View getScrollableView() {
        return mWebView;
    }

    @Override
    public void init() {
        super.init();
        // Runs after the base init so rootView exists. It then creates the web view, adds it to
        // plain_home_content with height 0 and weight 1 so it takes the remaining space, and loads
        // the url.
        mWebView = new WebView(mContext);
        // A plain WebViewClient makes clicked links load inside this web view instead of being
        // passed to another app.
        mWebView.setWebViewClient(new WebViewClient());
        ((LinearLayout) rootView.findViewById(com.pelmevex.app85648.R.id.plain_home_content)).addView(mWebView,
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        mWebView.loadUrl(getArguments().getString("url", ""));
    }

    @Override
    public String getTitle() {
        String title = getArguments().getString("title", "");
        // Falls back to a fixed default label when the title argument is missing or empty.
        return title.isEmpty() ? "网页" : title;
    }
}
