/*
 * Loads one tab's module list, chosen by tabId, into a QfPullRefreshRecycleView. That view holds
 * the page number and handles success, failure and the refresh and load-more state. Setup, bus
 * registration and the first request all happen in lazyLoad, and init is left empty.
 * Pull-to-refresh, load-more and scrollToTopAndRefresh all call loadData, which reads the page
 * from the view at call time. Bus events carrying a key and value are sent on to adapter24h.
 */
package com.pelmevex.app85648.fragment.pai;

import android.os.Bundle;
import android.os.Handler;

import butterknife.BindView;

import com.pelmevex.app85648.MyApplication;
import com.pelmevex.app85648.R;
import com.pelmevex.app85648.fragment.pai.adapter.Pai24hActiveAdapter;
import com.pelmevex.app85648.fragment.pai.adapter.PaiActiveDeletgateAdapter;
import com.pelmevex.app85648.wedgit.QfPullRefreshRecycleView;
import com.qianfanyun.base.base.fragment.BaseLazyFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.wangjing.utilslibrary.LogUtils;

import callback.HttpCallback;

import api.PaiActiveRequest;

import network.ApiClient;

import event.PaiEvent;

import retrofit2.Call;

public class PaiActiveFragment extends BaseLazyFragment {

    @BindView(R.id.recyclerView)
    QfPullRefreshRecycleView recyclerView;
    public Pai24hActiveAdapter adapter24h;
    public PaiActiveDeletgateAdapter deleAdapter;
    /**
     * Read from the "tab_id" argument in lazyLoad and sent with each request.
     */
    public int tabId = 0;

    @Override
    public void lazyLoad() {
        MyApplication.getBus().register(this);
        initRecyclerView();
        tabId = getArguments().getInt("tab_id");
        mLoadingView.showLoading(false);
        loadData();
    }

    public final void loadData() {
        // The page comes from recyclerView.getmPage(), so resetting or advancing the page is the
        // custom view's job.
        ApiClient.getInstance()
                .create(PaiActiveRequest.class)
                .getActiveList(recyclerView.getmPage(), tabId)
                .enqueue(new HttpCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onAfter() {
                        // Ends the view's refresh or load-more state after the request finishes.
                        recyclerView.finishRefreshOrLoadMore();
                    }

                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                        mLoadingView.dismissLoadingView();
                        recyclerView.handleSuccess(data);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int code) {
                        mLoadingView.dismissLoadingView();
                        recyclerView.handleFailure(code);
                    }

                    // This path does not dismiss the loading view; it only passes the code to the
                    // list, which was given that loading view in initRecyclerView.
                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int code) {
                        recyclerView.handleFailure(code);
                    }
                });
    }

    public final void initRecyclerView() {
        // A change duration of 0 turns off change animations on item updates.
        if (recyclerView.getRecycleView().getItemAnimator() != null) {
            recyclerView.getRecycleView().getItemAnimator().setChangeDuration(0);
        }

        // The delegate adapter shares the inner RecyclerView's view pool and layout manager.
        deleAdapter = new PaiActiveDeletgateAdapter(getActivity(), recyclerView.getRecycleView().getRecycledViewPool(), recyclerView.getmLayoutManager());
        recyclerView.setAdapter(deleAdapter);
        // The page argument is not used, because loadData reads the page from the view itself.
        recyclerView.setOnRefreshOrLoadMoreListener(new QfPullRefreshRecycleView.OnRefreshOrLoadMoreListener() {
            @Override
            public void refrishOrLoadMore(int page) {
                loadData();
            }
        });

        recyclerView.setLoadingView(mLoadingView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pai24hactive;
    }

    @Override
    public void scrollToTopAndRefresh() {
        if (recyclerView != null) {
            // From far down the list, for example at position 150, it jumps to position 20 first.
            // The smooth scroll then covers only 20 rows.
            if (recyclerView.getmLayoutManager().findFirstVisibleItemPosition() > 20) {
                recyclerView.getRecycleView().scrollToPosition(20);
            }
            recyclerView.getRecycleView().smoothScrollToPosition(0);
            recyclerView.setRefreshing(true);
            // After one second the fragment resets the view's page and reloads, while the refresh
            // spinner set above is showing.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (adapter24h != null) {
                        adapter24h.setLoadState(5);
                    }
                    recyclerView.resetPage();
                    loadData();
                }
            }, 1000);
        }
    }

    @Override
    public void init() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * Logs the event, then updates the key/value item in adapter24h, only when the event reports
     * success.
     */
    public void onEventMainThread(PaiEvent event) {
        LogUtils.e("onEventMainThread", "24 active: " + event.isSuccess());
        if (event.isSuccess()) {
            adapter24h.updateItem(event.getKey(), event.getValue());
        }
    }

    /**
     * Stores tabId under "tab_id", the key that lazyLoad reads.
     */
    public static PaiActiveFragment newInstance(int tabId) {
        PaiActiveFragment paiOneFragment = new PaiActiveFragment();
        Bundle args = new Bundle();
        args.putInt("tab_id", tabId);
        paiOneFragment.setArguments(args);
        return paiOneFragment;
    }
}
