/*
 * Shows a paged feed for one forum column tab, backed by a per-tab disk cache, with a forum header
 * bar that can collapse above the list. init registers on the event bus, builds the list, adapter,
 * header behavior and listeners through initView, shows any cached first page, then always calls
 * loadData. Each successful response either replaces the list and rewrites the cache (page 1) or
 * appends to it, then advances page and cursor. Pull-to-refresh, refresh, scrollToTopAndRefresh
 * and channel refresh events call resetPage before loading, while the load-more listener pages
 * forward, gated by isLoading and hasMore.
 */
package com.pelmevex.app85648.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cache.DragCache;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app85648.MyApplication;
import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.Forum.ForumPlateActivity;
import com.pelmevex.app85648.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.pelmevex.app85648.fragment.channel.ChannelFragment;
import com.pelmevex.app85648.util.ValueUtils;
import com.pelmevex.app85648.wedgit.behavior.CommonBehavior;
import com.qianfanyun.base.base.fragment.BaseColumnFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.channel.ChannelAuthEntity;
import com.qianfanyun.base.entity.infoflowmodule.HomeColumnForumExt;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.module.base.ModuleDivider;
import com.qianfanyun.base.wedgit.PreLoader.RecyclerViewMoreLoader;
import com.qianfanyun.qfui.rlayout.RImageView;
import com.qianfanyun.skinlibrary.bean.config.FloatEntrance;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.StringUtil;
import com.wangjing.utilslibrary.LogUtils;

import e8.DisplayOptions;
import e8.ImageLoader;

import api.ForumService;

import network.ApiClient;

import retrofit2.Call;

import event.ChannelRefreshEvent;
import loadmore.LoadMoreCallback;
import callback.HttpCallback;
import preferences.MiniProgramPreferences;

public class HomeForumFragment extends BaseColumnFragment {
    /**
     * Used by updateFooterState to derive hasMore from a cached feed size, and by the scroll
     * helpers as the position to jump to before going back to 0.
     */
    public static final int PAGE_SIZE = 20;
    public CoordinatorLayout coordinatorLayout;
    public InfoFlowDelegateAdapter adapter;
    public VirtualLayoutManager layoutManager;
    // Hides the loading view once on the first idle scroll state
    public boolean isFirstScroll = true;
    /**
     * One-based page number sent with every request; page == 1 decides whether a response replaces
     * or appends, it rises only after a successful response with data, and resetPage puts it back
     * to 1.
     */
    public int page = 1;
    /**
     * Paging cursor taken from the last successful response and sent with the next request; "0"
     * starts from the beginning.
     */
    public String cursor = "0";
    /**
     * Forum id from the latest forum info; while it is -1 a click on the header does nothing.
     */
    public int fid = -1;
    public DragCache cache;
    /**
     * Last first-page data read from the cache; showCacheData needs it to be non-null.
     */
    public ModuleDataEntity.DataEntity cacheData;
    public CommonBehavior behavior;
    /**
     * Set by the load-more callback and cleared in onAfter, so the preloader does not start a
     * second request while one is running.
     */
    public boolean isLoading;
    public boolean hasMore = true;
    /**
     * Kept so resetPage can cancel the running request before a fresh first-page load.
     */
    public Call<BaseEntity<ModuleDataEntity.DataEntity>> call;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_top_forum)
    RelativeLayout rl_top_forum;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.img_forum)
    RImageView img_forum;
    @BindView(R.id.tv_forum_name)
    TextView tv_forum_name;
    @BindView(R.id.tv_describe)
    TextView tv_describe;

    /**
     * A message with what == 1 reloads the current page; the same handler also posts the delayed
     * dismissal of the loading view in onSuc.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                loadData(page);
            }
        }
    };
    /**
     * Built in init from tabId, so each tab has its own cache entry, e.g. tabId 7 gives
     * "forum_cache_key7".
     */
    public String cacheKey = null;

    @Override
    public int getLayoutId() {
        // Reads is_in_channel before the layout is used so that init and initView see the right
        // value; with no arguments the field keeps its current value.
        if (getArguments() != null) {
            isInChannel = getArguments().getBoolean("is_in_channel", false);
        }
        return R.layout.fragment_home_forum;
    }

    /**
     * Packs the arguments under tab_id, channel_id, is_in_channel and channel_auth; of these, only
     * is_in_channel is read in this class, in getLayoutId.
     */
    public static HomeForumFragment newInstance(int tabId, int channelId, boolean isInChannel, ChannelAuthEntity channelAuthEntity) {
        Bundle bundle = new Bundle();
        bundle.putInt("tab_id", tabId);
        bundle.putInt("channel_id", channelId);
        bundle.putBoolean("is_in_channel", isInChannel);
        bundle.putSerializable("channel_auth", channelAuthEntity);
        HomeForumFragment fragment = new HomeForumFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void init() {
        // The guard prevents a second registration if init runs again; onDestroy unregisters.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        cacheKey = "forum_cache_key" + tabId;
        // The loading view stays up until showCacheData, a successful load or the first idle
        // scroll state dismisses it.
        loadingView.showLoading(false);
        cache = DragCache.getInstance(context);
        // initView must run before showCacheData, because showCacheData writes into the adapter
        // that initView creates.
        initView();
        try {
            // A cached object of another type is treated as no cache rather than stopping init.
            cacheData = (ModuleDataEntity.DataEntity) cache.getAsObject(cacheKey);
        } catch (ClassCastException e) {
            cacheData = null;
            e.printStackTrace();
        }
        if (cacheData != null) {
            // The spinner marks the network load that follows while cached content is shown;
            // onAfter turns it off.
            swipeRefreshLayout.setRefreshing(true);
            showCacheData();
        }
        loadData(page);
    }

    @Override
    public void clearCache() {
        if (cache != null) {
            cache.remove(cacheKey);
        }
    }

    @Override
    public View getHeaderView() {
        return null;
    }

    @Override
    public void setModule(Module module) {

    }

    @Override
    public int getContentHeight() {
        // Returns 0 while the views are not bound.
        return swipeRefreshLayout == null ? 0 : swipeRefreshLayout.getMeasuredHeight();

    }

    @Override
    public FloatEntrance getFloatEntrance() {
        return floatEntrance;
    }

    @Override
    public String getPageTitle() {
        return pageTitle;
    }

    @Override
    public void scrollToTopAndRefresh() {
        try {
            if (recyclerView != null) {
                int pos = layoutManager.findFirstVisibleItemPosition();
                // When far down the list, jumps to PAGE_SIZE first so the smooth scroll only
                // animates the last stretch; e.g. first visible 150 jumps to 20, then scrolls
                // smoothly to 0.
                if (pos > PAGE_SIZE) {
                    recyclerView.scrollToPosition(PAGE_SIZE);
                }
                recyclerView.smoothScrollToPosition(0);
                if (behavior != null) {
                    behavior.show();
                }
                // Starts a reload only if none is showing; the page reset and the load run 1000 ms
                // later.
                if (!swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(true);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            resetPage();
                            loadData(page);
                        }
                    }, 1000);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void refresh() {
        try {
            // Same flow as scrollToTopAndRefresh, but the scroll to the top is instant.
            scrollToTop();
            if (behavior != null) {
                behavior.show();
            }
            if (!swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resetPage();
                        loadData(page);
                    }
                }, 1000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onShow() {
        super.onShow();
    }

    /**
     * The request is built from the page and cursor fields; pageIndex is only read in onFail,
     * where it chooses between the cache fallback and the footer state.
     */
    public final void loadData(final int pageIndex) {
        // The value stored under select_name is sent with the request, with an empty string as the
        // default.
        String sid = MiniProgramPreferences.getInstance().getString("select_name", "");
        call = ApiClient.getInstance().create(ForumService.class).getForumColumn(tabId, channelId, page, cursor, sid, ValueUtils.INSTANCE.getExtraParam());
        call.enqueue(new HttpCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onAfter() {
                try {
                    if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    isLoading = false;
                    afterLoad();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int statusCode) {
                try {
                    // On a first-page failure the cached page is shown if there is one; otherwise
                    // a failed view appears and a click retries. Later pages only set footer state
                    // 1106.
                    if (pageIndex == 1) {
                        cacheData = (ModuleDataEntity.DataEntity) cache.getAsObject(cacheKey);
                        if (cacheData == null) {
                            loadingView.showFailed(false, statusCode);
                            loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The retry shows the loading view and loads the current page
                                    // again.
                                    loadingView.showLoading(false);
                                    loadData(page);
                                }
                            });
                        } else {
                            showCacheData();
                        }
                    } else {
                        adapter.setFooterState(1106);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> baseEntity) {
                try {
                    if (baseEntity.getRet() == 0) {
                        if (baseEntity.getData() != null) {
                            // Whether the response has module data sets both the footer state and
                            // hasMore.
                            if (baseEntity.getData().hasModuleData()) {
                                adapter.setFooterState(1104);
                                hasMore = true;
                            } else {
                                adapter.setFooterState(1105);
                                hasMore = false;
                            }
                            if (page == 1) {
                                handleColumnData(baseEntity.getData());
                                // A first page with no module data whose ext carries a forum shows
                                // the empty view, or, inside a channel that has its own refresh,
                                // only dismisses loading. It then returns early: the list is not
                                // cleared, the cache is not written, and page and cursor do not
                                // advance.
                                if (!baseEntity.getData().hasModuleData()) {
                                    if (baseEntity.getData().getExt() != null && baseEntity.getData().getExt().getForum() != null) {
                                        if (isInChannel) {
                                            if (!ChannelFragment.hasChannelRefresh(HomeForumFragment.this)) {
                                                loadingView.showEmpty(false);
                                            } else {
                                                loadingView.dismissLoadingView();
                                            }
                                        } else {
                                            loadingView.showEmpty(false);
                                        }
                                        return;
                                    }
                                }
                                // Replaces the list and stores this first page so it can be shown
                                // at the next init or when a later first-page load fails.
                                adapter.cleanDataWithNotify();
                                cache.put(cacheKey, baseEntity.getData());
                                adapter.setData(baseEntity.getData());
                            } else {
                                adapter.addData(baseEntity.getData());
                            }
                            // The header is updated from the forum info on every page whose
                            // response has ext.
                            if (baseEntity.getData().getExt() != null) {
                                HomeColumnForumExt ext = baseEntity.getData().getExt().getForumInfo();
                                setForumInfo(ext);
                            }
                            // Dismisses the loading view 200 ms after the data is set.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loadingView.dismissLoadingView();
                                }
                            }, 200);
                            // Page and cursor advance only here; e.g. after page 1 succeeds, page
                            // becomes 2 and the next load-more sends 2 with the returned cursor.
                            cursor = baseEntity.getData().getCursors();
                            page++;
                        } else {
                            // ret 0 but no data: same fallback as a failure, with the status taken
                            // from ret.
                            adapter.setFooterState(1106);
                            if (page == 1) {
                                cacheData = (ModuleDataEntity.DataEntity) cache.getAsObject(cacheKey);
                                if (cacheData == null) {
                                    loadingView.showFailed(false, baseEntity.getRet());
                                    loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            loadingView.showLoading(false);
                                            loadData(page);
                                        }
                                    });
                                } else {
                                    showCacheData();
                                }
                            }
                        }
                    } else {
                        // A non-zero ret reaching onSuc gets the same cache-or-failed fallback on
                        // the first page.
                        adapter.setFooterState(1106);
                        if (page == 1) {
                            cacheData = (ModuleDataEntity.DataEntity) cache.getAsObject(cacheKey);
                            if (cacheData == null) {
                                loadingView.showFailed(false, baseEntity.getRet());
                                loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        loadingView.showLoading(false);
                                        loadData(page);
                                    }
                                });
                            } else {
                                showCacheData();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> baseEntity, int ret) {
                try {
                    // ret 1211 only shows the pai_topic_error message; any other ret gets the
                    // usual footer and cache fallback.
                    if (ret == 1211) {
                        loadingView.showMessage(getString(R.string.pai_topic_error), false);
                    } else {
                        adapter.setFooterState(1106);
                        if (page == 1) {
                            cacheData = (ModuleDataEntity.DataEntity) cache.getAsObject(cacheKey);
                            if (cacheData == null) {
                                loadingView.showFailed(false, baseEntity.getRet());
                                loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        loadingView.showLoading(false);
                                        loadData(page);
                                    }
                                });
                            } else {
                                showCacheData();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Replaces the list with the cached data and derives hasMore from its feed size; e.g. 20 items
     * give footer 1104 and hasMore true, while 12 give 1105 and false. The header is set only when
     * the cached ext has forum info.
     */
    public final void showCacheData() {
        HomeColumnForumExt ext = cacheData.getExt() == null ? null : cacheData.getExt().getForumInfo();
        if (ext != null) {
            setForumInfo(ext);
        }
        loadingView.dismissLoadingView();
        adapter.cleanDataWithNotify();
        adapter.addData(cacheData);
        updateFooterState(cacheData.getFeed().size());
    }

    // Reloads when the owning channel posts a refresh event carrying this fragment's tag
    public void onEvent(ChannelRefreshEvent event) {
        // Acts only inside a channel, when tagOwner is set and the event's tag matches its tag; it
        // then reloads from page 1 after an instant scroll to the top.
        if (isInChannel && tagOwner != null && event.getTag().equals(tagOwner.getTag())) {
            resetPage();
            scrollToTop();
            loadData(page);
        }
    }

    /**
     * Needs getView() and the bound views to be present, so it runs from init after binding.
     */
    public final void initView() {
        coordinatorLayout = (CoordinatorLayout) getView().findViewById(R.id.main_content);
        // The header bar gets a scroll behavior with offsets 80 and 100, 400 ms duration and a
        // decelerating interpolator; refresh calls show() on it to bring the header back.
        behavior = CommonBehavior.from(rl_top_forum).setInChannel(isInChannel).setMinOffset(80).setMaxOffset(100).setDuration(400)
                .setInterpolator(new LinearOutSlowInInterpolator());
        layoutManager = new VirtualLayoutManager(context);
        layoutManager.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(layoutManager);
        if (recyclerView.getItemAnimator() != null) {
            // A change duration of 0 stops rebinding items from fading.
            recyclerView.getItemAnimator().setChangeDuration(0);
        }
        adapter = new InfoFlowDelegateAdapter(context, recyclerView.getRecycledViewPool(), layoutManager);
        recyclerView.setAdapter(adapter);
        // The divider is given the adapter's sub-adapters.
        recyclerView.addItemDecoration(new ModuleDivider(context, adapter.getAdapters()));
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright,
                R.color.holo_green_light, R.color.holo_orange_light,
                R.color.holo_red_light);
        // A pull resets paging, shows the cached first page at once if there is one, then loads
        // from the network.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                resetPage();
                cacheData = (ModuleDataEntity.DataEntity) cache.getAsObject(cacheKey);
                if (cacheData != null) {
                    showCacheData();
                }
                loadData(page);
            }
        });
        if (isInChannel) {
            // Inside a channel, the pull gesture is off when the channel has its own refresh;
            // outside a channel, onScrolled turns it on and off instead.
            swipeRefreshLayout.setEnabled(!ChannelFragment.hasChannelRefresh(this));
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public int lastVisiblePosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                boolean isSlidingToLast = false;
                // The first idle scroll state dismisses the loading view once; isFirstScroll then
                // stays false.
                if (isFirstScroll && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isSlidingToLast = true;
                }
                if (isSlidingToLast) {
                    loadingView.dismissLoadingView();
                    isFirstScroll = false;
                    LogUtils.e("ForumFragment", "hideSearchBarScrollStateChanged");
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                if (!isInChannel) {
                    // Pull-to-refresh is enabled only while item 0 is fully visible, so a pull in
                    // mid-list scrolls instead of refreshing.
                    swipeRefreshLayout.setEnabled(layoutManager.findFirstCompletelyVisibleItemPosition() == 0);
                }
            }
        });
        // 添加更多加载布局
        recyclerView.addOnScrollListener(new RecyclerViewMoreLoader(new LoadMoreCallback() {
            // The preloader asks for more only while no load is running and the last response
            // reported more data.
            @Override
            public boolean isLoading() {
                return isLoading;
            }

            @Override
            public int getPreloadCount() {
                return 4;
            }

            @Override
            public boolean isLoadMoreEnabled() {
                return true;
            }

            @Override
            public boolean hasMore() {
                return hasMore;
            }

            @Override
            public void onLoadMore() {
                isLoading = true;
                adapter.setFooterState(1103);
                loadData(page);
            }
        }));

        rl_top_forum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens ForumPlateActivity with fid passed as a string extra once forum info has
                // given a real id.
                if (fid != -1) {
                    Intent intent = new Intent(context, ForumPlateActivity.class);
                    intent.putExtra("fid", String.valueOf(fid));
                    startActivity(intent);
                }
            }
        });

    }


    /**
     * Cancels the running request so a late reply is not handled as the page-1 reply of the new
     * load, since onSuc reads the shared page field.
     */
    public final void resetPage() {
        page = 1;
        cursor = "0";
        if (call != null) {
            call.cancel();
        }
    }

    /**
     * Instant version of the jump used by scrollToTopAndRefresh; jumps to PAGE_SIZE first when far
     * down.
     */
    public final void scrollToTop() {
        if (recyclerView != null) {
            int pos = layoutManager.findFirstVisibleItemPosition();
            if (pos > PAGE_SIZE) {
                recyclerView.scrollToPosition(PAGE_SIZE);
            }
            recyclerView.scrollToPosition(0);
        }
    }

    /**
     * A negative count leaves the footer and hasMore unchanged.
     */
    public final void updateFooterState(int count) {
        if (count >= PAGE_SIZE) {
            adapter.setFooterState(1104);
            hasMore = true;
        } else if (count >= 0 && count < PAGE_SIZE) {
            adapter.setFooterState(1105);
            hasMore = false;
        }
    }

    /**
     * show_entrance == 1 shows the header and pads the list top by 70dp so the first item is not
     * hidden under it; any other value hides the header and removes the padding. The logo is
     * loaded only when it is non-empty, but fid is always updated; null info changes nothing.
     */
    public final void setForumInfo(HomeColumnForumExt forumInfo) {
        if (forumInfo != null) {
            if (forumInfo.getShow_entrance() == 1) {
                rl_top_forum.setVisibility(View.VISIBLE);
                recyclerView.setPadding(recyclerView.getPaddingLeft(), DensityUtil.dp2px(context, 70), recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
            } else {
                rl_top_forum.setVisibility(View.GONE);
                recyclerView.setPadding(recyclerView.getPaddingLeft(), 0, recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
            }
            tv_forum_name.setText(forumInfo.getFname());
            tv_describe.setText(forumInfo.getDescrip());
            if (!StringUtil.isEmpty(forumInfo.getLogo())) {
                ImageLoader.ImageLoaderHolder.loadImage(img_forum, forumInfo.getLogo(), DisplayOptions.ImageOptionsBuilder.placeholder(R.mipmap.icon_forum_default)
                        .error(R.mipmap.icon_forum_default).build());
            }
            fid = forumInfo.getFid();
        }
    }

    @Override
    public void onDestroy() {
        // Matches the registration in init.
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }
}
