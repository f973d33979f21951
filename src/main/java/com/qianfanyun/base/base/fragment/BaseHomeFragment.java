package com.qianfanyun.base.base.fragment;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelmevex.app85648.wedgit.StatusLayout;
import com.qianfanyun.skinlibrary.bean.config.Module;

/**
 * A home page that builds itself the first time it is shown (onFirstShow, then onLazyLoad), hears onVisible/onInvisible
 * as it is shown or hidden, and gets its configured module through applyModule. statusLayout covers it while it loads,
 * has nothing or failed; a tap on a failure calls onRetry. Pages written for the older hooks get initViews after init,
 * onFirstUserVisible/onUserVisible/onUserInvisible (and onPageShow/onPageHide) as they are first shown, shown and
 * hidden, updateSkin for applyModule, and scrollToTopAndRefresh on refreshData.
 */
public abstract class BaseHomeFragment extends com.pelmevex.app85648.base.BaseHomeFragment {
    public StatusLayout statusLayout;
    /**
     * This flag is never reset, so onFirstShow and onLazyLoad run once per instance.
     */
    private boolean mShown;

    public void onFirstShow() {
        onFirstUserVisible();
    }

    public void onLazyLoad() {
    }

    public void onVisible() {
        onUserVisible();
        onPageShow();
    }

    public void onInvisible() {
        onUserInvisible();
        onPageHide();
    }

    /** Pages written for the skin hook get the module through updateSkin. */
    public void applyModule(Module module) {
        updateSkin(module);
    }

    public void updateSkin(Module skinModule) {
    }

    public void onPageShow() {
    }

    public void onPageHide() {
    }

    public void smoothScrollToTopAndRefresh() {
        scrollToTopAndRefresh();
    }

    public void onRetry() {
    }

    public void initViews() {
    }

    public void onFirstUserVisible() {
    }

    public void onUserVisible() {
    }

    public void onUserInvisible() {
    }

    public void scrollToTopAndRefresh() {
    }

    @Override
    public void init() {
        // statusLayout is added last so it sits above the page's own views. rootView must be a
        // ViewGroup, or the cast throws.
        statusLayout = new StatusLayout(mContext);
        statusLayout.setOnFailedClickListener(v -> onRetry());
        ((ViewGroup) rootView).addView(statusLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // initViews runs after statusLayout exists, so pages can use it there.
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden page gets no show on resume; onHiddenChanged brings its show when it is
        // unhidden.
        if (!isHidden()) {
            onShow();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a shown page reports onInvisible on pause, so a hidden page does not hear it twice.
        if (!isHidden()) {
            onInvisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            onInvisible();
        } else {
            onShow();
        }
    }

    /**
     * On the first show, onFirstShow runs, then onLazyLoad. onVisible runs on every show, the
     * first one included.
     */
    private void onShow() {
        if (!mShown) {
            mShown = true;
            onFirstShow();
            onLazyLoad();
        }
        onVisible();
    }

    @Override
    public void onModuleChanged(Module module) {
        applyModule(module);
    }

    /** Shows the given title in place of the page's own, when there is one. */
    public void setTitleText(TextView title, String text) {
        // A null or empty text leaves the title as it is.
        if (!TextUtils.isEmpty(text)) {
            title.setText(text);
        }
    }

    @Override
    public void refreshData() {
        scrollToTopAndRefresh();
    }

    @Override
    public void refreshModuleData() {
    }

    @Override
    public void onThemeChanged() {
    }
}
