package com.qianfanyun.base.base.fragment;

/**
 * The app's lazy page under the hooks the qianfanyun pages use: loadData (by default initData) on the first show, then
 * onFirstVisible; onVisible and onResumeRefresh on each later show; onFragmentPause when the shown page pauses or hides.
 */
public abstract class BaseLazyFragment extends com.pelmevex.app85648.base.BaseLazyFragment {

    @Override
    public void init() {
        loadingView.setOnEmptyClickListener(v -> onEmptyAction());
    }

    @Override
    public void loadData() {
        initData();
    }

    public void initData() {
    }

    /** The first-show hook of pages that do their request in loadData itself (which the first show calls). */
    public void lazyLoad() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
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
