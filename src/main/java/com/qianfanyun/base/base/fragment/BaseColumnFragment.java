package com.qianfanyun.base.base.fragment;

import android.os.Bundle;
import android.view.View;

import com.qianfanyun.base.entity.channel.ChannelAuthEntity;
import com.qianfanyun.base.entity.forum.ForumPlateShareEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.skinlibrary.bean.config.Module;

/**
 * The app's column page (com.pelmevex.app85648.base.BaseColumnFragment) under the hooks the column pages of a channel
 * use: the page's arguments are read when it is created; its data loads on its first show (lazyLoad, by default
 * initData); the channel's settings (channelAuth, also named tagOwner and tabInfo) carry the tag of the channel's
 * refresh events; a first page's extras give the column's title and share.
 */
public abstract class BaseColumnFragment extends com.pelmevex.app85648.base.BaseColumnFragment {
    public ChannelAuthEntity tagOwner;
    public ChannelAuthEntity tabInfo;
    public String pageTitle = "";
    public String tabName = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Missing keys read as 0 and false. Without arguments, the inherited fields keep the
            // values they already had.
            tabId = args.getInt("tab_id");
            channelId = args.getInt("channel_id");
            isInChannel = args.getBoolean("is_in_channel", false);
            channelAuth = (ChannelAuthEntity) args.getSerializable("channel_auth");
            isColumn = args.getBoolean("isColumn", false);
        }
        // tagOwner and tabInfo point to the same object as channelAuth. They are copied once,
        // after the arguments, so a later change to channelAuth does not reach them.
        tagOwner = channelAuth;
        tabInfo = channelAuth;
    }

    /** Column pages set themselves up from their view (getView()). */
    @Override
    public boolean initsOnViewCreated() {
        return true;
    }

    private boolean mReady;

    /** The first load, as in the qianfanyun lazy page (BaseLazyFragment.tryLoadData): lazyLoad, not loadData. */
    @Override
    public synchronized void tryLoadData() {
        // The first call only marks the page ready. Loading starts from the second call, and only
        // while the page is attached to an activity.
        if (!mReady) {
            mReady = true;
        } else if (getActivity() != null) {
            pendingReload = false;
            lazyLoad();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resetting here makes the two-call pattern start over if the same instance is created
        // again.
        mReady = false;
    }

    /**
     * The first load goes to initData, while loadData goes to refresh. Overriding one does not
     * change the other.
     */
    public void lazyLoad() {
        initData();
    }

    /** Loads the page again from its first page. */
    @Override
    public void loadData() {
        // Every later load scrolls back to the top and loads afresh. It does not call initData.
        refresh();
    }

    /**
     * refresh, backToTopAndRefresh, smoothScrollToTopAndRefresh, refreshData and refreshModuleData
     * all end in scrollToTopAndRefresh. Overriding refresh redirects loadData, refreshData and
     * refreshModuleData.
     */
    public void refresh() {
        scrollToTopAndRefresh();
    }

    public void backToTopAndRefresh() {
        scrollToTopAndRefresh();
    }

    public void smoothScrollToTopAndRefresh() {
        scrollToTopAndRefresh();
    }

    @Override
    public void refreshData() {
        refresh();
    }

    @Override
    public void refreshModuleData() {
        refresh();
    }

    /** Takes a first page's extras: the share of the column. */
    public void handleColumnData(ModuleDataEntity.DataEntity data) {
        // data must not be null. A missing ext or share keeps the plateShare set before.
        ModuleDataEntity.DataEntity.ExtEntity ext = data.getExt();
        if (ext != null && ext.getShare() != null) {
            plateShare = ext.getShare();
        }
    }

    public void onFirstPageLoaded(ModuleDataEntity.DataEntity data) {
        handleColumnData(data);
    }

    public void handleModuleData(ModuleDataEntity.DataEntity data) {
        handleColumnData(data);
    }

    /** After each load: the page has shown its data. */
    public void afterLoad() {
        // The listener is optional; without one, a finished load tells no one.
        if (onLoadFinishListener != null) {
            onLoadFinishListener.onLoadFinish();
        }
    }

    public void onRequestFinish() {
        afterLoad();
    }

    public void registerEventBus() {
        afterLoad();
    }

    /** Drops the page's cached first page. */
    public void clearCache() {
    }

    public void releaseCache() {
        clearCache();
    }

    public View getRootView() {
        return rootView;
    }

    public View getLoadingView() {
        return loadingView;
    }

    public View getHeaderView() {
        return null;
    }

    @Override
    public View getScrollableView() {
        return null;
    }

    public int getContentHeight() {
        // This is 0 before the view exists, and also before its first layout has been measured.
        return rootView == null ? 0 : rootView.getMeasuredHeight();
    }

    public int getHeaderHeight() {
        // The header height is the whole content's measured height.
        return getContentHeight();
    }

    public String getPageTitle() {
        return pageTitle;
    }

    /**
     * This returns pageTitle, not the tabName field. Both start as "" and are not read from the
     * arguments.
     */
    public String getTabName() {
        return getPageTitle();
    }

    public String getColumnTitle() {
        return getPageTitle();
    }

    @Override
    public String getTitleName() {
        return getPageTitle();
    }

    @Override
    public int getLayoutRes() {
        return getLayoutId();
    }

    public void onShow() {
    }

    public void onUserVisible() {
    }

    @Override
    public void onShown() {
        // All three hooks run on every show, in this order.
        onShow();
        onVisible();
        onUserVisible();
    }

    public void onVisible() {
    }

    @Override
    public void onModuleChanged(Module module) {
    }

    @Override
    public void onThemeChanged() {
    }
}
