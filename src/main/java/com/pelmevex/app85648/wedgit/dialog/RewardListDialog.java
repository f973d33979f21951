/*
 * Shows a bottom-anchored dialog that loads a paged reward list through DataRequest into a
 * RewardListAdapter, with pull-to-refresh and load-on-scroll-end. initData reads the "id" and
 * "type" arguments, creates the adapter and request, and starts the first load. initView attaches
 * that adapter, so initData must have run first. The listeners and loadRewards share the page and
 * loading fields. For the first page, StatusLayout shows the full-screen loading, empty and failed
 * views, and a retry reloads that page.
 */
package com.pelmevex.app85648.wedgit.dialog;

import android.app.Dialog;
import android.os.Handler;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.api.DataRequest;
import com.pelmevex.app85648.callback.ApiCallback;
import com.pelmevex.app85648.base.BaseDialog;
import com.pelmevex.app85648.entity.reward.RewardListEntity;
import com.pelmevex.app85648.util.AppUtil;
import com.pelmevex.app85648.util.LogUtil;
import com.pelmevex.app85648.wedgit.StatusLayout;
import com.pelmevex.app85648.wedgit.adapter.RewardListAdapter;

/**
 * 打赏记录
 */
public class RewardListDialog extends BaseDialog {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private RewardListAdapter adapter;
    private LinearLayoutManager layoutManager;
    private DataRequest<RewardListEntity> dataRequest;
    private StatusLayout statusLayout;
    private Handler handler;
    /**
     * page is the next page to request. It starts at 1, is reset to 1 by pull-to-refresh, and only
     * advances after a successful response with at least one entry.
     */
    private int rewardId,type,page=1;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_reward_list;
    }

    @Override
    protected void initData() {
        adapter=new RewardListAdapter(getContext(),handler);
        dataRequest = new DataRequest<>();
        // rewardId and type are sent unchanged with every page request.
        rewardId=getArguments().getInt("id");
        type=getArguments().getInt("type");
        statusLayout=getStatusLayout();
        loadRewards();
    }

    @Override
    protected void initView() {
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reset makes the response clear the adapter, and makes a failure use the
                // full-screen failed view instead of only the footer.
                page=1;
                loadRewards();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // load the next page once the last item is fully visible and the footer is in load-more state (10)
                if (layoutManager.findLastCompletelyVisibleItemPosition() + 1 == adapter.getItemCount()
                        && newState == RecyclerView.SCROLL_STATE_IDLE && adapter.getFooterState() == 10 && !loading) {
                    // The loading check stops a second request for the same page while one is in
                    // flight, since page is not advanced until success.
                    loadRewards();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    protected void adjustWindow(Dialog dialog) {
        // The height scales with the screen height. For example, a 2668-pixel screen gives 2668 /
        // 1334 * 722 = 1444 pixels, while the width is the full screen width.
        float contentHeight= (float) ((float) (AppUtil.getScreenHeight(getContext()) / 1334.0) * 722.0);
        LogUtil.debug("rowanlee","高度:"+contentHeight);
        dialog.getWindow().setLayout(AppUtil.getScreenWidth(getContext()), (int) contentHeight);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * loading is set in onBefore and cleared on success or error. It only gates the
     * scroll-triggered load, not refresh or retry.
     */
    boolean loading;

    private void loadRewards() {
        dataRequest.getRewardList(rewardId, type, page, new ApiCallback() {
            @Override
            public void onSuccess(Object o) {
                handleSuccess((RewardListEntity) o);
            }
            @Override
            public void onBefore(com.squareup.okhttp.Request request) {
                loading = true;
                // Later pages load behind the footer without covering the list.
                if (page == 1) {
                    statusLayout.showLoading(false);
                }
                super.onBefore(request);
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // swipeRefreshLayout becomes null once the bindings are cleared, so a response
                // arriving after that must not touch it.
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onError(com.squareup.okhttp.Request request, Exception e, int ret) {
                loading=false;
                // The footer gets 13 on any failure. Because page was not advanced, a retry
                // requests the same page again.
                adapter.setFooterState(13);
                if(page==1){
                    statusLayout.showFailed(false,ret);
                    statusLayout.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadRewards();
                        }
                    });
                }
            }

            public void handleSuccess(RewardListEntity entity) {
                super.onSuccess(entity);
                statusLayout.hide();
                loading = false;
                if (entity.getRet() == 0) {
                    // count adds cash and gold entries. For example, 4 cash plus 3 gold gives 7,
                    // which is below 10, so the footer becomes 12 and the scroll listener stops
                    // requesting.
                    int count=entity.getData().getCash().size()+entity.getData().getGold().size();
                    if (page == 1) {
                        // Clearing only on page 1 lets a refresh replace the list while later
                        // pages append.
                        adapter.clear();
                        if(count==0){
                            statusLayout.showEmpty(false);
                        }
                    }
                    if (count > 0) {
                        page++;
                        adapter.addData(entity.getData());
                        if (count < 10) {
                            adapter.setFooterState(12);
                        } else {
                            adapter.setFooterState(10);
                        }
                    }else{
                        adapter.setFooterState(12);
                    }
                } else {
                    // A non-zero ret is handled like a request error, and ret is passed to
                    // showFailed as the error code.
                    adapter.setFooterState(13);
                    if (page == 1) {
                        statusLayout.showFailed(false, entity.getRet());
                        statusLayout.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadRewards();
                            }
                        });
                    }
                }
            }
        });
    }
}
