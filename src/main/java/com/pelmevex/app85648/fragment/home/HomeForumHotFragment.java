/*
 * Shows a paged feed of mixed modules for one tab in a RecyclerView, with pull-to-refresh,
 * scroll-driven loading of further pages and a disk cache of the first page. initData registers
 * for bus events, builds a per-tab cache key, wires the views and then calls loadData. loadData
 * sends the current page and cursor. A successful first page replaces the adapter contents and is
 * cached, while later pages are appended. A failed first page falls back to the cached copy or to
 * a retry screen. Pull-to-refresh, both back-to-top actions and a matching
 * RefreshHeadLineFragmentEvent reset paging before reloading.
 */
package com.pelmevex.app85648.fragment.home;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cache.DragCache;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app85648.MyApplication;
import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.pelmevex.app85648.fragment.channel.ChannelFragment;
import com.pelmevex.app85648.util.ValueUtils;
import com.qianfanyun.base.base.fragment.BaseColumnFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.channel.ChannelAuthEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.module.base.ModuleDivider;
import com.qianfanyun.base.wedgit.PreLoader.RecyclerViewMoreLoader;
import com.qianfanyun.skinlibrary.bean.config.FloatEntrance;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.wangjing.utilslibrary.LogUtils;

import api.ForumService;

import network.ApiClient;

import retrofit2.Call;

import loadmore.LoadMoreCallback;

import callback.HttpCallback;

import preferences.MiniProgramPreferences;

import event.RefreshHeadLineFragmentEvent;

/**
 * Description: 混排
 */
public class HomeForumHotFragment extends BaseColumnFragment {
    /**
     * Used only by updateFooterState: a cached feed of 10 or more items picks footer state 1104,
     * and one of 0 to 9 items picks 1105.
     */
    public static final int PAGE_SIZE = 10;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swipeRefreshLayout;
    public VirtualLayoutManager layoutManager;
    public InfoFlowDelegateAdapter delegateAdapter;
    /**
     * The callback returns false, so it consumes no messages; the handler is only used to post the
     * delayed dismissal of the loading view after a successful load.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            return false;
        }
    });
    /**
     * Holds the most recently enqueued call so resetPaging can cancel it before a fresh first-page
     * load.
     */
    public Call<BaseEntity<ModuleDataEntity.DataEntity>> request;
    /**
     * Starts at 1 and advances only after a successful non-empty response; resetPaging sets it
     * back to 1. A value of 1 when a callback runs decides between replacing and appending, and
     * whether a failure falls back to the cache.
     */
    public int page = 1;
    /**
     * Replaced by the cursor the server returns with each successful page and sent back with the
     * next request; resetPaging sets it back to "0".
     */
    public String cursor = "0";
    /**
     * Cleared on the first idle scroll state, which dismisses the loading view exactly once.
     */
    public boolean searchBarVisible = true;
    /**
     * Set by loadMore and cleared in onAfter; reported through isLoading so the scroll loader does
     * not start a second page while one is in flight.
     */
    public boolean loadingMore;
    /**
     * Set from hasModuleData on every successful response; false stops the scroll loader from
     * asking for more.
     */
    public boolean hasMore = true;
    public DragCache cache;
    /**
     * Replaced in initData with the tab id appended, so each tab caches separately; for example,
     * tab 3 uses "forum_hot_cache_key3".
     */
    public String cacheKey = "forum_hot_cache_key";
    /**
     * The first page read back from the cache, filled on first-page failures and drawn by
     * showHotData.
     */
    public ModuleDataEntity.DataEntity hotData;

    @Override
    public View getLoadingView() {
        return null;
    }

    /**
     * The values go into the argument Bundle so they survive re-creation of the fragment.
     */
    public static HomeForumHotFragment newInstance(int tabId, int channelId, boolean isInChannel, ChannelAuthEntity entity) {
        Bundle args = new Bundle();
        args.putInt("tab_id", tabId);
        args.putInt("channel_id", channelId);
        args.putBoolean("is_in_channel", isInChannel);
        args.putSerializable("channel_auth", entity);
        HomeForumHotFragment fragment = new HomeForumHotFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        // The guard keeps a repeated initData from registering the same subscriber twice.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        cacheKey = "forum_hot_cache_key" + tabId;
        this.loadingView.showLoading(false);
        cache = DragCache.get(context);
        // Must run before loadData, because every request callback uses delegateAdapter and
        // swipeRefreshLayout.
        initView();
        try {
            hotData = (ModuleDataEntity.DataEntity) cache.getAsObject(cacheKey);
        } catch (ClassCastException e) {
            hotData = null;
            e.printStackTrace();
        }
        loadData();
    }

    @Override
    public void clearCache() {
        // cache stays null until initData has run.
        if (null != cache)
            cache.remove(cacheKey);
    }

    @Override
    public void onModuleChanged(Module switchedModule) {
    }

    @Override
    public int getHeaderHeight() {
        // Views are null before binding and after unbinding, so 0 is reported then.
        if (swipeRefreshLayout == null) {
            return 0;
        }
        return swipeRefreshLayout.getMeasuredHeight();
    }

    @Override
    public FloatEntrance getFloatEntrance() {
        return floatEntrance;
    }

    @Override
    public String getTabName() {
        return tabName;
    }

    @Override
    public void backToTopAndRefresh() {
        try {
            if (recyclerView == null) {
                return;
            }
            // A list scrolled past item 20 is first jumped to item 20 and then to the top.
            if (layoutManager.findFirstVisibleItemPosition() > 20) {
                recyclerView.scrollToPosition(20);
            }
            recyclerView.scrollToPosition(0);
            // A refresh starts only if none is already running. The spinner shows at once, and the
            // reset and reload run 1000 ms later.
            if (!swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resetPaging();
                        loadData();
                    }
                }, 1000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_forum_hot;
    }

    /**
     * The same method serves the first load, refreshes and load-more; which case applies is
     * decided by page when the response arrives. The type id is read from preferences under
     * "select_name" and defaults to empty.
     */
    public final void loadData() {
        String typeId = MiniProgramPreferences.getInstance().getString("select_name", "");
        request = ApiClient.getInstance().create(ForumService.class).getForumHotList(tabId,
                channelId, page, cursor, typeId, ValueUtils.INSTANCE.getExtraParam());
        request.enqueue(new HttpCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onAfter() {
                try {
                    // Stops the spinner and clears loadingMore so the scroll loader may fire
                    // again.
                    if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    loadingMore = false;
                    registerEventBus();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> response, int code) {
                try {
                    // Code 1211 shows a fixed topic error. Any other code sets footer 1106 and, on
                    // the first page only, falls back to the cache.
                    if (code == 1211) {
                        loadingView.showErrorMessage(getString(R.string.pai_topic_error), false);
                    } else {
                        delegateAdapter.setFooterState(1106);
                        if (page == 1) {
                            // The cache is read again here, so a first page saved by an earlier
                            // success is shown instead of an error.
                            hotData = (ModuleDataEntity.DataEntity) cache.getAsObject(cacheKey);
                            if (null == hotData) {
                                loadingView.showFailed(false, response.getRet());
                                // Retry shows the loading view and calls loadData again with page
                                // still 1.
                                loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        loadingView.showLoading(false);
                                        loadData();
                                    }
                                });
                            } else {
                                showHotData();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> response) {
                try {
                    // Success needs ret 0 and non-null data; anything else takes the same fallback
                    // as onOtherRet.
                    if (response.getRet() == 0 && response.getData() != null) {
                        if (response.getData().hasModuleData()) {
                            delegateAdapter.setFooterState(1104);
                            hasMore = true;
                        } else {
                            delegateAdapter.setFooterState(1105);
                            hasMore = false;
                        }
                        // onFirstPageLoaded receives the first page even when it holds no modules.
                        if (page == 1) {
                            onFirstPageLoaded(response.getData());
                            // For an empty first page, the empty view is shown unless this tab
                            // sits in a channel that handles its own refresh, in which case the
                            // loading view is only dismissed. The return skips caching and the
                            // page and cursor update, and leaves the old adapter rows in place.
                            if (!response.getData().hasModuleData()) {
                                if (isInChannel) {
                                    if (!ChannelFragment.isRefreshHandledByChannel(HomeForumHotFragment.this)) {
                                        loadingView.showEmpty(false);
                                    } else {
                                        loadingView.dismissLoadingView();
                                    }
                                } else {
                                    loadingView.showEmpty(false);
                                }
                                return;
                            }
                            // The adapter is cleared before the new first page is set, and the
                            // page is cached so later first-page failures can fall back to it.
                            delegateAdapter.cleanDataWithNotify();
                            cache.put(cacheKey, response.getData());
                            delegateAdapter.setData(response.getData());
                        } else {
                            delegateAdapter.addData(response.getData());
                        }
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadingView.dismissLoadingView();
                            }
                        }, 200);

                        // Paging advances only here. For example, after a first-page success page
                        // becomes 2 and the next loadMore appends.
                        cursor = response.getData().getCursors();
                        page++;
                    } else {
                        delegateAdapter.setFooterState(1106);
                        if (page == 1) {
                            hotData = (ModuleDataEntity.DataEntity) cache.getAsObject(cacheKey);
                            if (null == hotData) {
                                loadingView.showFailed(false, response.getRet());
                                loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        loadingView.showLoading(false);
                                        loadData();
                                    }
                                });
                            } else {
                                showHotData();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int errorType) {
                // Failures with errorType 1002 leave the UI unchanged.
                if (errorType == 1002) {
                    return;
                }
                try {
                    if (page == 1) {
                        hotData = (ModuleDataEntity.DataEntity) cache.getAsObject(cacheKey);
                        if (null == hotData) {
                            loadingView.showFailed(false, errorType);
                            loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadingView.showLoading(false);
                                    loadData();
                                }
                            });
                        } else {
                            showHotData();
                        }
                    } else {
                        // After a failure on a later page, only the footer changes; page is not
                        // advanced, so the next load asks for the same page again.
                        delegateAdapter.setFooterState(1106);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        });
    }

    @Override
    public void onDestroy() {
        // Unregisters before the base teardown so no bus event reaches a destroyed fragment.
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

    /**
     * Acts only when this fragment sits in a channel and the event tag equals this tab's tag; it
     * then restarts from page 1 at the top.
     */
    public void onEvent(RefreshHeadLineFragmentEvent refreshHeadLineFragmentEvent) {
        if (isInChannel && tabInfo != null) {
            if (refreshHeadLineFragmentEvent.getTag().equals(tabInfo.getTag())) {
                resetPaging();
                scrollToTop();
                loadData();
            }
        }
    }

    @Override
    public void onVisible() {
        super.onVisible();
    }

    /**
     * Requires a non-null hotData. It replaces all adapter rows with the cached page and picks the
     * footer from its feed size.
     */
    public final void showHotData() {
        loadingView.dismissLoadingView();
        delegateAdapter.cleanDataWithNotify();
        delegateAdapter.addData(hotData);
        updateFooterState(hotData.getFeed().size());
    }

    public final void initView() {
        layoutManager = new VirtualLayoutManager(context);
        layoutManager.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter shares the RecyclerView's recycled view pool and layout manager, and the
        // divider draws between the adapter's sub-adapters.
        delegateAdapter = new InfoFlowDelegateAdapter(context, recyclerView.getRecycledViewPool(), layoutManager);
        recyclerView.setAdapter(delegateAdapter);
        recyclerView.addItemDecoration(new ModuleDivider(context, delegateAdapter.getAdapters()));
        if (recyclerView.getItemAnimator() != null) {
            // A change duration of 0 redraws changed items without a cross-fade.
            recyclerView.getItemAnimator().setChangeDuration(0);
        }
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright,
                R.color.holo_green_light, R.color.holo_orange_light,
                R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                resetPaging();
                loadData();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public int lastVisiblePosition;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                // Outside a channel, pull-to-refresh is enabled only while the first item is fully
                // visible, that is, at the very top.
                if (!isInChannel) {
                    swipeRefreshLayout.setEnabled(layoutManager.findFirstCompletelyVisibleItemPosition() == 0);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (searchBarVisible && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    loadingView.dismissLoadingView();
                    searchBarVisible = false;
                    LogUtils.e("ForumFragment", "hideSearchBarScrollStateChanged");
                }
            }
        });
        if (isInChannel) {
            // Inside a channel, pull-to-refresh stays off when the channel handles refresh, and
            // onScrolled leaves it untouched.
            swipeRefreshLayout.setEnabled(!ChannelFragment.isRefreshHandledByChannel(this));
        }

        // The loader receives a preload threshold of 4 and automatic loading, and is gated by
        // loadingMore and hasMore.
        recyclerView.addOnScrollListener(new RecyclerViewMoreLoader(new LoadMoreCallback() {
            @Override
            public boolean isLoading() {
                return loadingMore;
            }

            @Override
            public int getPreloadThreshold() {
                return 4;
            }

            @Override
            public boolean isAutoLoadEnabled() {
                return true;
            }

            @Override
            public boolean hasMore() {
                return hasMore;
            }

            @Override
            public void loadMore() {
                // Skipped while the refresh spinner is running, so an append cannot overlap a
                // first-page reload.
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    return;
                }
                loadingMore = true;
                // Footer state 1103 is set before the request; the callbacks then replace it.
                delegateAdapter.setFooterState(1103);
                loadData();
            }
        }));
    }


    @Override
    public void scrollToTopAndRefresh() {
        try {
            // Unlike backToTopAndRefresh, this uses scrollToTop's short jump and then a smooth
            // scroll before the delayed reset and reload.
            scrollToTop();
            recyclerView.smoothScrollToPosition(0);
            if (!swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resetPaging();
                        loadData();
                    }
                }, 1000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancels any call still in flight so that the next request starts from page 1 and cursor "0".
     * hasMore is not touched here; the next success sets it.
     */
    public final void resetPaging() {
        page = 1;
        cursor = "0";
        if (null != request)
            request.cancel();
    }

    public final void scrollToTop() {
        if (recyclerView == null) {
            return;
        }
        // Jumping to item 5 first keeps the animated part of the scroll short however far down the
        // list is.
        if (layoutManager.findFirstVisibleItemPosition() > 5) {
            recyclerView.scrollToPosition(5);
        }
        recyclerView.smoothScrollToPosition(0);
    }

    /**
     * For example, a size of 12 sets 1104 and a size of 7 sets 1105; a negative size leaves the
     * footer unchanged.
     */
    public final void updateFooterState(int size) {
        if (size >= PAGE_SIZE) {
            delegateAdapter.setFooterState(1104);
        } else if (size >= 0 && size < PAGE_SIZE) {
            delegateAdapter.setFooterState(1105);
        }
    }

}
