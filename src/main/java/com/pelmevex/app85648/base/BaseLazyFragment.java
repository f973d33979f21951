/*
 * Lazy-loading fragment base. It defers loadData until both onActivityCreated and the first
 * visible hint have called tryLoadData. It turns pager visibility changes and pause/resume into
 * the onShown, onHidden and onFirstHidden hooks. onDestroy resets every flag and sets
 * pendingReload, which a later load or a non-first resume clears.
 */
package com.pelmevex.app85648.base;

import android.os.Bundle;

import com.qianfanyun.base.BaseFragment;

public abstract class BaseLazyFragment extends BaseFragment {

    private boolean firstResume = true;  // 区分首次还是切换过来
    public boolean firstVisible = true;  // 第一次可见的时候初始化数据
    private boolean firstHidden = true;  // 预留，处理第一次隐藏的
    private boolean needLoad = true;  // 懒加载，默认true，false代表不需要懒加载 true代表需要懒加载
    private boolean initialized;  // 页面是否已初始化
    public boolean pendingReload = false;

    /**
     * 设置懒加载
     */
    public void setLazyLoad(boolean lazyLoad) {
        this.needLoad = lazyLoad;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        tryLoadData();

        // With lazy loading off, data loads right here, and tryLoadData never loads in that case.
        if (!needLoad) {
            loadData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        firstResume = true;
        firstVisible = true;
        initialized = false;
        firstHidden = true;
        pendingReload = true;
    }

    /**
     * 用于代替setUserVisibleHint时通知onHidden事件
     */
    @Override
    public void onPause() {
        super.onPause();
        // Only a page that is currently the visible one reports onHidden when paused.
        if (getUserVisibleHint()) {
            onHidden();
        }
    }

    /**
     * 用于代替setUserVisibleHint时通知onShown事件
     */
    @Override
    public void onResume() {
        super.onResume();
        //首次resume时不通知onShown事件
        if (firstResume) {
            firstResume = false;
            return;
        }
        if (getUserVisibleHint()) {
            onShown();
        }
        pendingReload = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {  // 对用户可见
            // 第一次可见，默认 firstVisible 为 true
            if (firstVisible) {
                firstVisible = false;  // firstVisible 设置为 false
                tryLoadData();  // 第一次可见，尝试加载数据
            } else {
                onShown();  // 再次可见
            }

        } else if (firstHidden) {  // 第一次隐藏
            firstHidden = false;
            onFirstHidden();  // 预留的钩子函数

        } else {  // 之后的隐藏
            onHidden();
        }
    }

    public void onShown() {

    }

    public void onHidden() {

    }

    public abstract void loadData();

    /** Back to the top of the page's list, loading it afresh. */
    public void scrollToTopAndRefresh() {
    }

    /**
     * 预留，暂不使用
     */
    public void onFirstHidden() {

    }

    /**
     * Needs two calls: the first only sets initialized, and the second loads if an activity is
     * attached and lazy loading is on. Either order works. For example, a visible hint before
     * onActivityCreated just marks the page initialized, and onActivityCreated then loads. A lazy
     * fragment that never becomes visible gets only one call and never loads.
     */
    public synchronized void tryLoadData() {
            if (initialized) {
                // initialized 为 true的时候说明页面初始化完成，这个时候可以尝试加载数据了
                if (getActivity() != null) {
                    if (needLoad) {
                        pendingReload = false;
                        loadData();
                    }
                }
            } else {
                // 标记已初始化
                initialized = true;
            }
    }
}
