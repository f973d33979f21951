/*
 * Shows a paged list of MyLikeEntity.MyLikeData rows, loaded with EntityLoader.loadMyLikeList for
 * list type 1, in a RecyclerView using MyLikeAdapter. Pull-to-refresh (page reset to 1), the
 * scroll listener when scrolling stops on the last adapter item, and LoadMoreHandler on 1103
 * messages all call loadData. Those paths share the loading, refreshing and requestId fields,
 * which keep normal loads one at a time and let only the newest request update the list. Each
 * non-empty page is appended and advances the page counter.
 */
package com.pelmevex.app85648.fragment.my;

import android.os.Handler;
import android.os.Message;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.My.adapter.MyLikeAdapter;
import com.pelmevex.app85648.request.EntityLoader;
import com.pelmevex.app85648.callback.ApiCallback;
import com.pelmevex.app85648.base.BaseFragment3;
import com.pelmevex.app85648.entity.my.MyLikeEntity;
import com.squareup.okhttp.Request;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的喜欢列表我喜欢的fragment
 */


public class MeLikeFragment extends BaseFragment3 {

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Created in initViews before the first load, and used by handleResult and the scroll
     * listener.
     */
    private MyLikeAdapter adapter;
    private EntityLoader<MyLikeEntity> listRequest;
    private List<MyLikeEntity.MyLikeData> dataList;
    /**
     * Only the scroll-triggered load consults it; other triggers call loadData directly.
     */
    private boolean hasMore = true;
    /**
     * Constructed with the fragment and holding a weak reference to it; passed to the adapter,
     * which can post messages to it.
     */
    private LoadMoreHandler loadMoreHandler = new LoadMoreHandler(this);
    private LinearLayoutManager layoutManager;
    /**
     * Page to fetch next, starting at 1. It moves up only after rows are added and returns to 1 on
     * refresh. Example: two loaded pages leave it at 3.
     */
    private int page = 1;
    /**
     * Allows loads past the loading guard and makes the next non-empty result replace the list;
     * cleared only when that happens.
     */
    private boolean refreshing = false;
    /**
     * Held true from the start of loadData until the matching onAfter.
     */
    private boolean loading = false;
    /**
     * Raised by one per request so callbacks can detect that a newer request has replaced theirs.
     */
    private int requestId = 0;

    @Override
    public void initViews() {
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // The adapter is given this list; new rows are added here before notifyDataSetChanged.
        dataList = new ArrayList<>();
        adapter = new MyLikeAdapter(context, dataList, loadMoreHandler);
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        setListeners();
        // statusView comes from the base class and may be null; errors then only set footer state
        // 1106.
        loadData();
        if (statusView != null) {
            statusView.showLoading(false);
        }
    }

    private void setListeners() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // refreshing must be set first so the load passes the guard even if another page
                // is loading.
                refreshing = true;
                page = 1;
                loadData();
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Set on every scroll callback, so the idle check sees the last position visible when
            // scrolling stopped.
            private int lastVisiblePosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Example: 11 adapter items and last visible position 10 qualify, since 10 + 1 ==
                // 11. The footer is set to 1103 first.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition + 1 == adapter.getItemCount()) {
                    if (hasMore) {
                        adapter.setFooterState(1103);
                        loadData();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    private void loadData() {
        // A call made during a running load returns at once unless a refresh is in progress.
        if (loading && !refreshing) {
            return;
        }
        loading = true;
        // Example: a refresh during request 7 makes this 8, and request 7's callbacks then return
        // without effect.
        final int currentRequest = ++requestId;
        if (listRequest == null) {
            // Built once on the first load and reused afterwards.
            listRequest = new EntityLoader<>();
        }
        // Always requests list type 1 at the current page.
        listRequest.loadMyLikeList(1, page, new ApiCallback() {
            @Override
            public void onSuccess(Object o) {
                if (currentRequest != requestId) return;
                handleResult((MyLikeEntity) o);
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onAfter() {
                super.onAfter();
                if (currentRequest != requestId) return;
                // Only the latest request clears loading and stops the refresh spinner.
                loading = false;
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing())
                    swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onError(Request request, Exception e, int errorCode) {
                if (currentRequest != requestId) return;
                // With a status view, a retry click reruns loadData for the same page; otherwise
                // the footer is set to 1106.
                if (statusView != null) {
                    statusView.showFailed(false, errorCode);
                    statusView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadData();
                        }
                    });

                } else {
                    adapter.setFooterState(1106);
                }
            }

            public void handleResult(MyLikeEntity response) {
                // Invokes the base ApiCallback onSuccess, which the overriding onSuccess does not
                // reach.
                super.onSuccess(response);
                // Only ret 0 (success) and ret 1 (failure) are handled; other values leave
                // everything unchanged.
                switch (response.getRet()) {
                    case 0:
                        if (statusView != null && statusView.isShown())
                            statusView.dismissLoadingView();
                        // Null or empty data keeps dataList and page as they were, even during a
                        // refresh.
                        if (response.getData() != null && response.getData().size() > 0) {
                            // The old list is cleared only once new rows are in hand, so a refresh
                            // that fails or returns nothing keeps showing the old rows.
                            if (refreshing) {
                                dataList.clear();
                                refreshing = false;
                            }
                            dataList.addAll(response.getData());
                            adapter.notifyDataSetChanged();
                            page++;
                            adapter.setFooterState(1104);
                        } else {
                            adapter.setFooterState(1105);
                            // The empty screen shows only when the adapter holds one item of view
                            // type 1203.
                            if (statusView != null && adapter.getItemCount() == 1 && adapter.getItemViewType(0) == 1203) {
                                statusView.showEmpty(R.mipmap.draft_empty, "空空如也～", false);

                            }
                        }
                        break;
                    case 1:
                        if (statusView != null) {
                            // The ret value is forwarded to the failure screen as the error code.
                            statusView.showFailed(false, response.getRet());
                            statusView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadData();
                                }
                            });
                        } else {
                            adapter.setFooterState(1106);
                        }
                        break;
                }
            }
        });
    }


    @Override
    protected void initData() {

    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_like;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unhooks the adapter from the RecyclerView after the base class teardown.
        recyclerView.setAdapter(null);
    }

    /**
     * Inner, non-static handler: a 1103 message calls this fragment's loadData through the usual
     * loading guard, and other codes are ignored.
     */
    public class LoadMoreHandler extends Handler {
        private WeakReference<MeLikeFragment> fragmentRef;

        LoadMoreHandler(MeLikeFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (fragmentRef != null) {
                switch (msg.what) {
                    case 1103:
                        loadData();
                        break;
                }
            }
        }
    }
}
