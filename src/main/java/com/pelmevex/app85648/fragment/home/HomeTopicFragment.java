/*
 * Shows a paged, two-column staggered feed of topic modules for one tab, with an optional header
 * card for a single topic that opens PaiTagActivity when tapped. lazyLoad registers with the app
 * event bus, binds the views, wires the scroll listeners, then initCache shows any cached first
 * page before requesting fresh data. requestData sends the shared page and cursor state to
 * TopicService; a successful response fills the adapter, stores the server cursor, advances page
 * and caches the first page under a per-tab key. Pull-to-refresh, scroll-to-top, login and
 * matching tag events reset page and cursor to 1 and "0" before requesting again.
 */
package com.pelmevex.app85648.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cache.DragCache;

import com.pelmevex.app85648.MyApplication;
import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.Pai.PaiTagActivity;
import com.pelmevex.app85648.entity.home.HomeTopicEntity;
import com.pelmevex.app85648.fragment.adapter.column.ColumnTopicAdapter;
import com.pelmevex.app85648.fragment.channel.ChannelFragment;
import com.pelmevex.app85648.util.ValueUtils;
import com.pelmevex.app85648.wedgit.behavior.CommonBehavior;
import com.qianfanyun.base.base.fragment.BaseColumnFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.channel.ChannelAuthEntity;
import com.qianfanyun.base.entity.event.LoginEvent;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.wedgit.PreLoader.RecyclerViewMoreLoader;
import com.qianfanyun.qfui.rlayout.RImageView;
import com.qianfanyun.skinlibrary.bean.config.FloatEntrance;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.wangjing.utilslibrary.DensityUtil;

import e8.DisplayOptions;
import e8.ImageLoader;

import api.TopicService;

import network.ApiClient;

import event.TagEvent;

import retrofit2.Call;

import preferences.MiniProgramPreferences;

import loadmore.LoadMoreCallback;

import callback.HttpCallback;

/**
 * <p>Description: 首页--精选话题 <br>
 */
public class HomeTopicFragment extends BaseColumnFragment implements SwipeRefreshLayout.OnRefreshListener {

    public static final String TAG = "HomeTopicFragment";

    public CommonBehavior commonBehavior;                          //顶部控件behavior
    public LinearLayout topLayout;                        //顶部布局
    public RImageView topicIcon;                               //话题图片
    public TextView topicName;                                 //话题名字
    public TextView topicContent;                              //话题内容


    public SwipeRefreshLayout swipeRefreshLayout;                  //下拉刷新
    public CoordinatorLayout coordinatorLayout;                    // coord 布局
    public RecyclerView recyclerView;                              //话题显示列表
    public ColumnTopicAdapter adapter;                             //适配器
    public StaggeredGridLayoutManager layoutManager;
    public DragCache dragCache;                                    //json缓存
    /**
     * Stays null until initViews builds it from tabId, so initCache and releaseCache rely on
     * initViews having run first.
     */
    public String cacheKey = null;                                 //缓存的key

    /**
     * Sent with each request and incremented by fillData after each filled response, so it names
     * the page the next request will fetch.
     */
    public int page = 1;                                         //页码
    /**
     * Replaced by the server's cursors value after each successful fill and reset to "0" with page
     * whenever paging restarts.
     */
    public String cursor = "0";                                    //开始页索引


    /**
     * Set by requestData and onLoadMore and cleared in onAfter; the more-loader reads it through
     * isLoading so a second load-more is not started while one is in flight.
     */
    public boolean loading = false;                                //正在请求数据

    /**
     * Follows hasModuleData of the latest successful response and is returned to the more-loader
     * so it stops asking for pages once a response carries no modules.
     */
    public boolean hasMore = true;                                 //是否有更多数据
    /**
     * Keeps the last enqueued request so resetPaging can cancel it before paging restarts.
     */
    public Call<BaseEntity<ModuleDataEntity.DataEntity>> call;


    /**
     * Packs the tab, channel, in-channel flag and channel auth into the argument bundle;
     * getLayoutId reads is_in_channel back from it.
     */
    public static HomeTopicFragment newInstance(int tabId, int channel_id, boolean isChannel, ChannelAuthEntity channelAuthEntity) {
        Bundle bundle = new Bundle();
        bundle.putInt("tab_id", tabId);
        bundle.putInt("channel_id", channel_id);
        bundle.putBoolean("is_in_channel", isChannel);
        bundle.putSerializable("channel_auth", channelAuthEntity);
        HomeTopicFragment fragment = new HomeTopicFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void lazyLoad() {
        // Order matters: initListeners uses the views that initViews binds, and initCache needs
        // the cacheKey and adapter set there. The isRegistered check stops a repeated lazyLoad
        // from registering this fragment twice.
        loadingView.showLoading(false);
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        initViews();
        initListeners();
        initCache();
    }

    @Override
    public int getLayoutId() {
        if (getArguments() != null) {
            // isInChannel is set here, before initViews reads it to configure the header behavior
            // and whether pull-to-refresh is enabled.
            isInChannel = getArguments().getBoolean("is_in_channel", false);
        }
        return R.layout.fragment_home_topic;
    }

    /**
     * 初始化控件
     */
    public final void initViews() {
        swipeRefreshLayout = (SwipeRefreshLayout) getRootView().findViewById(R.id.swiperefreshlayout_topic);
        recyclerView = (RecyclerView) getRootView().findViewById(R.id.recyclerview_topic);
        topLayout = getRootView().findViewById(R.id.ll_topic_top);
        topicIcon = getRootView().findViewById(R.id.smv_topic);
        topicName = getRootView().findViewById(R.id.tv_topic_name);
        topicContent = getRootView().findViewById(R.id.tv_topic_content);

        coordinatorLayout = getRootView().findViewById(R.id.nested_coordinatorlayout);

        //给子fragment的实现
        initExtraViews();

        // One cache entry per tab, for example tabId 5 gives the key "topic_cache_key5".
        cacheKey = "topic_cache_key" + tabId;
        //设置刷新时动画的颜色，可以设置4个
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);

        swipeRefreshLayout.setOnRefreshListener(this);

        adapter = new ColumnTopicAdapter(context);
        // Two vertical spans; the two-slot arrays passed to findFirstVisibleItemPositions below
        // match this span count.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        //传送门比例行为
        commonBehavior = CommonBehavior.from(topLayout)
                .setGravity(Gravity.BOTTOM)
                .setInChannel(isInChannel)
                .setThreshold(100)
                .setDuration(400)
                .setInterpolator(new LinearOutSlowInInterpolator());


        // 扁平化模块禁止页面下拉
        if (isInChannel) {// 扁平化模块禁止页面下拉
            // Inside a channel, pull-to-refresh stays off when the channel is a flat module, and
            // the scroll listener below never turns it back on there.
            swipeRefreshLayout.setEnabled(!ChannelFragment.isFlatModule(this));
        }
    }


    /**
     * 列表加载数据监听器
     */
    public final void initListeners() {

        // Posted to the view's queue so the spinner is switched on after the current layout pass
        // rather than immediately during setup.
        swipeRefreshLayout.post(new Runnable() {

            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
            }
        });

        /**
         * 滚动监听处理
         */
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

                // Outside a channel, refresh is allowed only while the list cannot scroll further
                // up, that is when it sits at its top, so a downward swipe scrolls the list
                // instead of triggering refresh.
                if (!isInChannel) {
                    //swiperefreshlayout和 recyclerview事件冲突做处理
                    boolean topRowVerticalPosition = HomeTopicFragment.this.recyclerView.canScrollVertically(-1);
                    swipeRefreshLayout.setEnabled(!topRowVerticalPosition);
                }


                super.onScrolled(recyclerView, dx, dy);
            }
        });

        /**
         * 加载更多监听
         */
        recyclerView.addOnScrollListener(new RecyclerViewMoreLoader(new LoadMoreCallback() {

            /**
             * 是否正在加载中
             */
            @Override
            public boolean isLoading() {
                return loading;
            }

            /**
             * 预加载数量
             */
            @Override
            public int getPreloadCount() {
                // The load-more callback fires when the list comes within this many items of its
                // end.
                return 4;
            }

            @Override
            public boolean isLoadMoreEnabled() {
                return true;
            }

            /**
             * 是否有更多数据
             */
            @Override
            public boolean hasMore() {
                return hasMore;
            }

            /**
             * 加载更多回调
             */
            @Override
            public void onLoadMore() {
                // The footer is switched before the request starts; requestData also sets loading,
                // so both paths mark the request as busy.
                loading = true;
                adapter.setFooterState(1103);
                requestData();
            }
        }));

    }

    /**
     * 初始化扩展View
     */
    public void initExtraViews() {

    }

    /**
     * 获取扁平化模块数据
     */
    public void requestData() {
        loading = true;
        // An empty string is sent when no select_name preference is stored.
        String selectName = MiniProgramPreferences.getInstance().getString("select_name", "");
        // page and cursor are read at call time, so a retry from the failed view repeats the same
        // page with the same cursor.
        call = ApiClient.getInstance().create(TopicService.class).getTopicData(tabId, channelId, page, cursor, selectName, ValueUtils.Companion.getExtraParam());
        call.enqueue(new HttpCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onAfter() {
                try {
                    loading = false;
                    // Runs whatever the outcome, so loading is cleared after success, failure and
                    // other return codes alike.
                    onRequestFinish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable throwable, int i) {
                try {
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    // Shows the failed view with the error code i; tapping it shows the loading
                    // view again and repeats the request.
                    loadingView.showFailed(false, i);
                    loadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            loadingView.showLoading(false);
                            requestData();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int ret) {
                try {
                    // A 1211 return shows the empty view with the topic-error tip. Any other code
                    // shows the failed view only on the first page, so a failed load-more leaves
                    // the list and hasMore as they were.
                    if (ret == 1211) {
                        // 无结果
                        loadingView.showEmptyWithTip(getString(R.string.pai_topic_error), false);
                    } else {
                        if (page == 1) {
                            loadingView.showFailed(false, data.getRet());
                            loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    loadingView.showLoading(false);
                                    requestData();
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                try {
                    // The loading view and spinner are dismissed before the body is checked, so a
                    // null data body ends the request with no list change.
                    loadingView.dismissLoadingView();
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    if (data.getData() != null) {
                        handleModuleData(data.getData());
                        // hasMore and the footer follow hasModuleData of this response alone,
                        // before the empty-page check below.
                        if (data.getData().hasModuleData()) {
                            adapter.setFooterState(1104);
                            hasMore = true;
                        } else {
                            adapter.setFooterState(1105);
                            hasMore = false;
                        }

                        // A first page with no modules but with a topic header shows the empty
                        // view instead, unless this is a flat-module channel. In that branch
                        // cursor is not updated and fillData is not called, so page stays 1 and
                        // the next request fetches the first page again.
                        if (page == 1 && !data.getData().hasModuleData() && data.getData().getExt() != null && data.getData().getExt().getTopic() != null) {
                            if (isInChannel) {
                                if (!ChannelFragment.isFlatModule(HomeTopicFragment.this)) {
                                    loadingView.showEmpty(false);
                                }
                            } else {
                                loadingView.showEmpty(false);
                            }
                        } else {
                            // Example: the first response with modules fills page 1, caches it and
                            // moves page to 2, and the next load-more sends page 2 with this new
                            // cursor.
                            cursor = data.getData().getCursors();
                            fillData(data.getData(), true);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    public void onModuleChanged(Module module) {

    }


    /**
     * 显示数据到View上
     */
    public final void fillData(ModuleDataEntity.DataEntity data, boolean isCache) {
        // A null body shows the empty view and leaves page unchanged.
        if (data != null) {
            if (page == 1) {
                //第一页显示话题模块
                final ModuleDataEntity.DataEntity.ExtEntity ext = data.getExt();
                if (ext != null) {
                    final ModuleDataEntity.DataEntity.ExtEntity.TopicEntity topic = ext.getTopic();
                    if (topic != null) {

                        // With show_entrance equal to 1 the header is shown and the list gets 70dp
                        // of top padding so its first items start below the header; otherwise the
                        // header is hidden and the padding goes back to 0.
                        if (topic.getShow_entrance() == 1) {
                            topLayout.setVisibility(View.VISIBLE);
                            recyclerView.setPadding(recyclerView.getPaddingLeft(), DensityUtil.dp2px(context, 70),
                                    recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
                        } else {
                            topLayout.setVisibility(View.GONE);
                            recyclerView.setPadding(recyclerView.getPaddingLeft(), DensityUtil.dp2px(context, 0),
                                    recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
                        }

                        ImageLoader.INSTANCE.loadImage(topicIcon, topic.getIcon(),
                                DisplayOptions.Companion.newBuilder().placeholder(R.color.color_c3c3c3).error(R.color.color_f2f2f2).build());
                        topicName.setText(topic.getName());
                        topicContent.setText(topic.getJoin_img_numStr());
                        topLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(getContext(), PaiTagActivity.class);
                                // The topic id is passed to PaiTagActivity as a string extra.
                                intent.putExtra("tag_id", "" + topic.getId());
                                startActivity(intent);
                            }
                        });
                    }
                }

                // 确保只缓存第一页的数据
                if (isCache) {
                    // Only the first page is written, and only when isCache is true, so
                    // redisplaying cached data from initCache does not write it back.
                    dragCache.put(cacheKey, data);
                }
                // setData replaces the list for a first page, while addData appends later pages.
                adapter.setData(data);

            } else {
                adapter.addData(data);
            }
            // Advances after both first and later pages, so a redisplayed cache entry also moves
            // page to 2.
            page++;
        } else {
            loadingView.showEmpty(false);
        }
    }

    /**
     * 初始化缓存
     */
    public final void initCache() {
        dragCache = DragCache.getInstance(context);
        // An entry of the HomeTopicEntity type under this key triggers clear(), so the cast below
        // does not meet that type.
        if (dragCache.getAsObject(cacheKey) instanceof HomeTopicEntity.DataEntity) {
            dragCache.clear();
        }
        final ModuleDataEntity.DataEntity cacheData = (ModuleDataEntity.DataEntity) dragCache.getAsObject(cacheKey);
        // A missing or feed-less cache entry goes straight to the network with the loading view
        // still shown.
        if (cacheData == null || cacheData.getFeed() == null || cacheData.getFeed().size() == 0) {
            requestData();
        } else {
            // The cached page is shown as page 1, which moves page to 2; page is then set back to
            // 1 so the network request reloads the first page and setData replaces the cached
            // items.
            page = 1;
            fillData(cacheData, false);
            loadingView.dismissLoadingView();
            swipeRefreshLayout.setRefreshing(true);
            page = 1;
            requestData();
        }
    }

    /**
     * 重置翻页数据
     */
    public final void resetPaging() {
        // Unlike onRefresh, this also cancels the last request before paging starts again.
        page = 1;
        cursor = "0";
        if (call != null) {
            call.cancel();
        }
    }

    @Override
    public String getColumnTitle() {
        return columnTitle;
    }


    @Override
    public void onRefresh() {
        // Restarts paging without cancelling any request still in flight.
        page = 1;
        cursor = "0";
        requestData();
    }

    @Override
    public void scrollToTopAndRefresh() {
        try {
            scrollToTop();
            if (commonBehavior != null) {
                commonBehavior.show();
            }
            // The isRefreshing check keeps repeated taps during a refresh from queuing more
            // delayed requests; the request itself waits 500 ms after the scroll.
            if (swipeRefreshLayout != null && !swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(true);
                        resetPaging();
                        requestData();
                    }
                }, 500L);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onUserVisible() {
        super.onUserVisible();
    }


    @Override
    public void smoothScrollToTopAndRefresh() {
        try {
            if (recyclerView != null) {
                // Only the first span's position is checked; beyond position 11 the list is first
                // moved to 11 and then scrolled to 0.
                if (layoutManager.findFirstVisibleItemPositions(new int[2])[0] > 11) {
                    recyclerView.smoothScrollToPosition(11);//矫正位置在前面
                    recyclerView.smoothScrollToPosition(0);//本目的是性能优化
                } else {
                    recyclerView.smoothScrollToPosition(0);
                }
                if (commonBehavior != null) {
                    commonBehavior.show();
                }
                if (swipeRefreshLayout != null && !swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(true);
                    swipeRefreshLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            swipeRefreshLayout.setRefreshing(true);
                            resetPaging();
                            requestData();
                        }
                    }, 500L);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void releaseCache() {
        if (dragCache != null) {
            // Releases only this tab's cache entry and does nothing if initCache never ran.
            dragCache.release(cacheKey);
        }
    }

    @Override
    public View getScrollableView() {
        // Returns null; no scrollable view is exposed to the caller.
        return null;
    }

    @Override
    public FloatEntrance getFloatEntrance() {
        return floatEntrance;
    }

    public void onEvent(LoginEvent loginEvent) {
        // After a login the spinner is shown and the feed reloads from page 1 with cursor "0".
        swipeRefreshLayout.setRefreshing(true);
        onRefresh();
    }

    public void onEvent(TagEvent tagEvent) {
        // Acts only inside a channel, and only when the event's tag matches this channel's auth
        // tag; the last request is cancelled and the list jumps to its top before reloading.
        if (isInChannel) {
            if (channelAuth != null && tagEvent.getTag().equals(channelAuth.getTag())) {
                resetPaging();
                scrollToTop();
                requestData();
            }
        }
    }

    /**
     * 滑动顶部
     */
    public final void scrollToTop() {
        if (recyclerView != null) {
            // Same two-step jump as smoothScrollToTopAndRefresh, but without animation, for lists
            // scrolled past position 11.
            if (layoutManager.findFirstVisibleItemPositions(new int[2])[0] > 11) {
                recyclerView.scrollToPosition(11);//矫正位置在前面
                recyclerView.scrollToPosition(0);//本目的是性能优化
            } else {
                recyclerView.scrollToPosition(0);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here lets lazyLoad's isRegistered check register again when the view is
        // recreated.
        MyApplication.getBus().unregister(this);
    }

    @Override
    public int getContentHeight() {
        // Reports 0 until initViews has bound the refresh layout.
        return swipeRefreshLayout == null ? 0 : swipeRefreshLayout.getMeasuredHeight();
    }


}
