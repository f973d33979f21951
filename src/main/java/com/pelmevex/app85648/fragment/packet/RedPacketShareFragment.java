/*
 * Fetches a paged list through RedPacketShareRequest.getRedPacketShareList and shows it in a
 * pull-to-refresh RecyclerView, using the current listType and page. Every reload path ends in
 * loadData: first load, pull-to-refresh, adapter messages through handler, a LoginEvent, the
 * loading view's retry button, and scrolling to the end. loadData reads the shared page and
 * listType fields at call time, so each caller sets them first. Page 1 replaces the adapter's data
 * and later pages are appended. Each response's list size sets hasMore and the footer state, and
 * hasMore and loadComplete together gate the next-page request.
 */
package com.pelmevex.app85648.fragment.packet;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.pelmevex.app85648.MyApplication;
import com.pelmevex.app85648.R;
import com.pelmevex.app85648.fragment.adapter.RedPacketShareAdapter;
import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.LoginEvent;
import com.qianfanyun.base.entity.packet.RedPacketShareEntity;
import com.qianfanyun.base.wedgit.LoadingView;

import callback.HttpCallback;

import api.RedPacketShareRequest;

import network.ApiClient;

import retrofit2.Call;

public class RedPacketShareFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Created in initRecyclerView with the handler below, so the adapter can post messages back to
     * this fragment.
     */
    public RedPacketShareAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * One-based page index. It is reset to 1 by refresh, a list-type switch or login, and only the
     * scroll listener increments it.
     */
    public int page = 1;
    public boolean hasMore = false;
    /**
     * False from the start of loadData until the request's onAfter. The scroll listener skips
     * paging while it is false, so the next page is not requested while one is in flight.
     */
    public boolean loadComplete;
    public int listType = 1;// switched between 1 and 2 by the adapter

    /**
     * Messages from the adapter. what 1 flips listType and restarts at page 1: with listType 2 and
     * page 3 the values become 1 and 1, and the list is replaced. what 1103 reloads with page and
     * listType unchanged.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (listType == 1) {
                        listType = 2;
                    } else {
                        listType = 1;
                    }
                    page = 1;
                    loadData();
                    break;
                case 1103:
                    loadData();
                    break;
            }
        }
    };

    public final void loadData() {
        loadComplete = false;
        ApiClient.getInstance()
                .create(RedPacketShareRequest.class)
                .getRedPacketShareList(listType, page)
                .enqueue(new HttpCallback<BaseEntity<RedPacketShareEntity.DataBean>>() {

                    @Override
                    public void onSuc(BaseEntity<RedPacketShareEntity.DataBean> data) {
                        // Each callback clears the pull-to-refresh spinner, which is only showing
                        // when the swipe gesture started this load.
                        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        if (mLoadingView != null)
                            mLoadingView.dismissLoadingView();
                        // Page 1 passes the whole data object and listType to setData, even when
                        // it is null, so the old list is replaced. Later pages append only the
                        // inner list, and a null data object is skipped.
                        if (page == 1) {
                            adapter.setData(listType,data.getData());
                        } else if (data.getData() != null) {
                            adapter.addData(data.getData().getList());
                        }
                        // 可见就是有更多数据
                        if (null != data.getData() && data.getData().getList() != null && data.getData().getList().size() > 5) {
                            adapter.setFooterState(1104);
                            hasMore = true;
                        } else {
                            adapter.setFooterState(1105);
                            hasMore = false;
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<RedPacketShareEntity.DataBean>> call, Throwable t, int code) {
                        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        // When the loading view exists, the failure is shown there and its retry
                        // calls loadData again with the same page. Otherwise only the list footer
                        // changes, to 1106.
                        if (mLoadingView != null) {
                            mLoadingView.showFailed(code);
                            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadData();
                                }
                            });
                        }else{
                            adapter.setFooterState(1106);
                        }
                    }

                    @Override
                    public void onAfter() {
                        loadComplete = true;
                    }

                    @Override
                    public void onOtherRet(BaseEntity<RedPacketShareEntity.DataBean> data, int code) {
                        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        if (mLoadingView != null) {
                            // This branch shows the response's own ret value, not the code
                            // parameter.
                            mLoadingView.showFailed(data.getRet());
                            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadData();
                                }
                            });
                        }else{
                            adapter.setFooterState(1106);
                        }
                    }
                });
    }

    /**
     * Must run before initListeners and loadData, because the scroll listener uses layoutManager
     * and adapter, and the response callbacks use adapter.
     */
    public final void initRecyclerView() {
        adapter = new RedPacketShareAdapter(mContext, handler);
        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
    }

    /**
     * Same as a pull-to-refresh, but the loading view's progress state is shown instead of the
     * swipe spinner.
     */
    public final void refreshData() {
        page = 1;
        if (mLoadingView != null) {
            mLoadingView.showLoading(false);
        }
        loadData();
    }

    public final void initListeners() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadData();
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public int lastVisiblePosition;
            public int lastDy = 0;   //上一次手势移动的距离

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //如果小于0，移动方向向上
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition + 1 == adapter.getItemCount() && loadComplete && hasMore && lastDy > 0) {
                    adapter.setFooterState(1103);
                    page++;
                    loadData();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // These values are recorded on every scroll step and read once scrolling goes
                // idle. A positive dy means the last step moved toward the end of the list.
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                lastDy = dy;
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_recyclerview;
    }

    @Override
    public void init() {
        initRecyclerView();
        initListeners();
        if (mLoadingView != null) {
            mLoadingView.showLoading(false);
        }
        MyApplication.getBus().register(this);
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * Handles a LoginEvent by showing the loading view and reloading from page 1, keeping the
     * current listType.
     */
    public void onEvent(LoginEvent loginEvent) {
        if (mLoadingView != null) {
            mLoadingView.showLoading(false);
        }
        page = 1;
        loadData();
    }

    /**
     * Creates the fragment with an empty argument bundle, because nothing in this class reads
     * arguments.
     */
    public static RedPacketShareFragment newInstance() {
        Bundle bundle = new Bundle();
        RedPacketShareFragment fragment = new RedPacketShareFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
