package com.qianfanyun.base.base.fragment;

import android.view.View;

import lib.app.common.scroll.ScrollHelper;

/**
 * A home page that scrolls inside a ScrollableLayout: getScrollView is the view the layout hands its scroll to once
 * its header is gone; onRefresh and onLoadMore are the page's refresh and list-end hooks.
 */
public abstract class BaseScrollFragment extends BaseHomeFragment implements ScrollHelper.ScrollContainer {

    /**
     * This is the view that scrolls once the layout's header is gone; getScrollableView returns it
     * as it is.
     */
    public abstract View getScrollView();

    @Override
    public View getScrollableView() {
        return getScrollView();
    }

    public abstract void onRefresh();

    public abstract void onLoadMore();

    @Override
    public void loadData() {
        // A load goes straight to initData, while refreshData in BaseHomeFragment goes to
        // scrollToTopAndRefresh.
        initData();
    }
}
