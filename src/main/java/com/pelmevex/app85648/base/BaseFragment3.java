package com.pelmevex.app85648.base;

import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.wedgit.LoadingView;

/** A fragment that sets up its views (initViews) then its data (initData); statusView shows loading, empty and failure. */
public abstract class BaseFragment3 extends BaseFragment {
    public LoadingView statusView;

    public abstract void initViews();

    protected abstract void initData();

    @Override
    public void init() {
        statusView = mLoadingView;
        initViews();
        initData();
    }
}
