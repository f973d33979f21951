/*
 * Shows a paged, pull-to-refresh list of forum modules loaded from MeetFriendsApi.getForumList and
 * rendered by an InfoFlowDelegateAdapter on a VirtualLayoutManager. initViews wires the refresh,
 * scroll and loading-view retry listeners, then shows the loading view and requests the first
 * page. The shared page and loading fields tie these together. Refresh resets page to FIRST_PAGE,
 * scrolling to the end increments it, and the callback in loadData replaces the list on the first
 * page and appends on later ones. onAfter hides the refresh spinner and clears loading so the next
 * page can be requested.
 */
package com.pelmevex.app85648.activity.My.myforums;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.module.base.ModuleDivider;

import callback.HttpCallback;

import api.MeetFriendsApi;

import network.ApiClient;

import retrofit2.Call;

/**
 * 论坛部分列表
 */
public class MyReplyForumListFragment extends BaseFragment {
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Page number sent for the initial or refreshed load; comparing page to it decides whether
     * results replace or extend the list and whether a failure takes over the whole screen.
     */
    public static final int FIRST_PAGE = 1;
    public static final int PAGE_SIZE = 10;
    public InfoFlowDelegateAdapter adapter;
    public VirtualLayoutManager layoutManager;
    /**
     * True while a request is in flight; the scroll listener checks it so repeated idle events do
     * not start overlapping requests.
     */
    public boolean loading = false;
    public int page = FIRST_PAGE;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_reply_forum_list;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(getActivity());
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright,
                R.color.holo_green_light, R.color.holo_orange_light,
                R.color.holo_red_light);
        swipeRefreshLayout
                .setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Resetting to the first page makes onSuc clear the old rows before adding
                        // the fresh ones.
                        page = FIRST_PAGE;
                        loadData();
                    }
                });
        layoutManager = new VirtualLayoutManager(mContext);
        layoutManager.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(layoutManager);
        // getItemAnimator can return null, so the change duration is only set when an animator
        // exists.
        if (recyclerView.getItemAnimator() != null)
            recyclerView.getItemAnimator().setChangeDuration(0);
        // The adapter shares the RecyclerView's recycled view pool and the same layout manager, so
        // its sub-adapters lay out through that manager.
        adapter = new InfoFlowDelegateAdapter(mContext,
                recyclerView.getRecycledViewPool(), layoutManager);
        // The divider is built from the adapter's sub-adapter list, so it must be created after
        // the adapter.
        recyclerView.addItemDecoration(new ModuleDivider(mContext,
                adapter.getAdapters()));
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView,
                    int newState) {
                // Loads more only when scrolling has stopped, the last item is visible, the
                // adapter allows more and no request is running; with 25 items, a last visible
                // position of 24 gives 24 + 1 == 25 and triggers it.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && layoutManager.findLastVisibleItemPosition() + 1 == adapter
                                .getItemCount() && adapter.canLoadMore()
                        && !loading) {
                    // loading is set before page is incremented, so a second idle event before the
                    // request starts cannot advance the page again.
                    loading = true;
                    page++;
                    adapter.setFooterState(1103);
                    loadData();
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retrying from the failed or empty view reloads the current page value rather
                // than resetting it.
                MyReplyForumListFragment.this.mLoadingView.showLoading(false);
                loadData();
            }
        });
        mLoadingView.setOnEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyReplyForumListFragment.this.mLoadingView.showLoading(false);
                loadData();
            }
        });
        mLoadingView.showLoading(false);
        loadData();
    }

    public void loadData() {
        // Set here as well, because the initial load, refresh and retries reach this method
        // without passing through the scroll listener.
        loading = true;
        // Only page varies between calls; the other two arguments are fixed at 1 and 0L.
        ApiClient.getInstance().create(MeetFriendsApi.class)
                .getForumList(1, page, 0L)
                .enqueue(new HttpCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int code) {
                        try {
                            // A page after the first keeps its existing rows and only changes the
                            // footer; only a first-page failure replaces the screen with the
                            // failure view and its code.
                            adapter.setFooterState(1106);
                            if (page == FIRST_PAGE) {
                                mLoadingView.showFailed(code);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                        try {
                            // A ret of 0 counts as success; any other value goes to the else
                            // branch.
                            if (data.getRet() == 0) {
                                if (mLoadingView.isShowing()) {
                                    mLoadingView.dismissLoadingView();
                                }
                                // Footer becomes 1104 when any of top, head or feed has items,
                                // otherwise 1105; for example, null top and head with an empty
                                // feed gives 1105.
                                if ((data.getData().getTop() != null && data.getData().getTop().size() > 0) || (data.getData().getHead() != null && data.getData().getHead().size() > 0) || (data.getData().getFeed() != null && data.getData().getFeed().size() > 0)) {
                                    adapter.setFooterState(1104);
                                } else {
                                    adapter.setFooterState(1105);
                                }
                                // The first page clears existing data with a notify before adding,
                                // so a refresh replaces the list; later pages append.
                                if (page == FIRST_PAGE) {
                                    adapter.cleanDataWithNotify();
                                    adapter.addData(data.getData());
                                } else {
                                    adapter.addData(data.getData());
                                }
                            } else {
                                // For the first page the full-screen failure view shows ret; for
                                // later pages the footer is then set to 1106.
                                adapter.setFooterState(3);
                                if (page == FIRST_PAGE) {
                                    mLoadingView.showFailed(false, data.getRet());
                                } else {
                                    adapter.setFooterState(1106);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int ret) {
                    }

                    @Override
                    public void onAfter() {
                        try {
                            // The unbind method of the binding class sets swipeRefreshLayout to
                            // null, so this check avoids a crash when the callback arrives after
                            // unbinding.
                            if (null != swipeRefreshLayout) {
                                if (swipeRefreshLayout.isRefreshing()) {
                                    swipeRefreshLayout.setRefreshing(false);
                                }
                            }
                            // Cleared after either outcome, which lets the scroll listener request
                            // the next page.
                            loading = false;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                });
    }
}
