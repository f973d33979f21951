package com.qianfanyun.base.base.fragment;

import android.view.View;

import com.qianfanyun.skinlibrary.bean.config.Module;

/**
 * The app's scrolling home page (com.pelmevex.app85648.base.BaseScrollHomeFragment) under the hooks its pages use: the page
 * sets itself up on its first show (lazyLoad), hears onVisible/onInvisible as it is shown again or hidden, hands
 * getScrollView to the scrollable layout and takes its configured module through setModule. A refresh, of the page or of
 * its module, goes back to the top and loads the page afresh (scrollToTopAndRefresh).
 */
public abstract class BaseScrollHomeFragment extends com.pelmevex.app85648.base.BaseScrollHomeFragment {
    public Module module;

    public void setModule(Module module) {
        // Stored as given, null included. Pages read it through the public field.
        this.module = module;
    }

    /** The first show of the page. */
    @Override
    public void loadData() {
        // Each loadData call runs lazyLoad, so anything that must happen once has to be guarded
        // inside it.
        lazyLoad();
    }

    public abstract void lazyLoad();

    public abstract View getScrollView();

    @Override
    public View getScrollableView() {
        return getScrollView();
    }

    @Override
    public void onShown() {
        // There is no separate first-show hook here; onVisible runs on every show.
        onVisible();
    }

    public void onVisible() {
    }

    @Override
    public void onHidden() {
        onInvisible();
    }

    public void onInvisible() {
    }

    @Override
    public void refreshData() {
        // A page refresh and a module refresh both return to the top and reload.
        scrollToTopAndRefresh();
    }

    @Override
    public void refreshModuleData() {
        scrollToTopAndRefresh();
    }

    /** The page draws nothing in the theme's colours beyond its module's bar, which its host sets. */
    @Override
    public void onThemeChanged() {
    }
}
