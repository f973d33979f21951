package com.pelmevex.app85648.base;

import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

/**
 * The older screens' base: onCreate runs the status bar hooks, then the content hooks (initView or
 * initPage, whichever the screen writes). context is the screen itself.
 */
public abstract class BaseActivity extends com.qianfanyun.base.base.BaseActivity {
    /**
     * Set in init, so it is null until init runs.
     */
    protected Context context;

    /**
     * Empty: this base sets no theme.
     */
    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // context is set first so the hooks below can use it.
        context = this;
        initStatusBar();
        hideStatusBar();
        // Both content hooks run, initView first; a screen writes whichever one it needs.
        initView(savedInstanceState);
        initPage(savedInstanceState);
    }

    protected void initView(Bundle savedInstanceState) {
    }

    protected void initPage(Bundle savedInstanceState) {
    }

    protected void initStatusBar() {
    }

    protected void hideStatusBar() {
    }

    /** Shows the status bar, or hides it so the page fills the screen. */
    protected void setBarStatus(boolean show) {
        if (show) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
