package com.qianfanyun.base.base.fragment;

/**
 * The app's lazy page under the hooks the qianfanyun pages use: lazyLoad (by default loadData, by default initData) on the
 * first show, then onFirstVisible; onVisible and onResumeRefresh on each later show; onFragmentPause when the shown page
 * pauses or hides.
 */
public abstract class BaseLazyFragment extends com.pelmevex.app85648.base.BaseLazyFragment {
    private boolean mReady;

    /**
     * Where the app's lazy page loads (the second of its two calls: view made, first shown), these pages set themselves up
     * in lazyLoad, which then loads; their loadData only loads (again).
     */
    @Override
    public synchronized void tryLoadData() {
        // Same two-call pattern as the column page: the first call only arms the page, and later
        // calls load while it is attached to an activity.
        if (!mReady) {
            mReady = true;
        } else if (getActivity() != null) {
            pendingReload = false;
            lazyLoad();
        }
    }

    public void lazyLoad() {
        // The chain is lazyLoad to loadData to initData. Overriding loadData changes both the
        // first load and every reload.
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mReady = false;
    }

    @Override
    public void init() {
        // loadingView must already exist when init runs.
        loadingView.setOnEmptyClickListener(v -> onEmptyAction());
    }

    @Override
    public void loadData() {
        initData();
    }

    public void initData() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Read before super.setUserVisibleHint, so the check uses firstVisible as it was before
        // this call. onFirstVisible then runs after it.
        boolean first = isVisibleToUser && firstVisible;
        super.setUserVisibleHint(isVisibleToUser);
        if (first) {
            onFirstVisible();
        }
    }

    public void onFirstVisible() {
    }

    @Override
    public void onShown() {
        // On each show, onVisible runs first, then onResumeRefresh.
        onVisible();
        onResumeRefresh();
    }

    public void onVisible() {
    }

    public void onResumeRefresh() {
    }

    @Override
    public void onHidden() {
        onFragmentPause();
    }

    public void onFragmentPause() {
    }

    /** A tap on the page's empty view. */
    public void onEmptyAction() {
    }
}
