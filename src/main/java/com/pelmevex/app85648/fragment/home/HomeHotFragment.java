/*
 * Shows a paged vertical list fed by EntityLoader. Pull-to-refresh restarts from page 1, and
 * stopping a scroll with the last row visible requests the next page. loadData builds the views
 * and loader and then requests the current page. Each successful response goes through onEntity,
 * which clears the adapter for page 1 and otherwise appends rows. The page counter and the loading
 * flag are shared between the scroll listener and the request callbacks: loading blocks further
 * scroll-triggered requests until a response arrives, and it stays set when a page returns fewer
 * than five rows, which ends paging.
 */
package com.pelmevex.app85648.fragment.home;

import android.os.Handler;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.request.EntityLoader;
import com.qianfanyun.base.BaseFragment;
import com.pelmevex.app85648.callback.ApiCallback;
import com.pelmevex.app85648.entity.home.HomeHotEntity;
import com.pelmevex.app85648.fragment.adapter.DataListAdapter;
import com.pelmevex.app85648.util.LogUtil;
import com.squareup.okhttp.Request;

import java.util.List;

public class HomeHotFragment extends BaseFragment {

    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private List<HomeHotEntity.DataEntity> dataList;
    private DataListAdapter adapter;
    private LinearLayoutManager layoutManager;
    private EntityLoader<HomeHotEntity> loader;
    private Handler handler;
    /**
     * True while a scroll-triggered page is in flight, and also once a short page has shown the
     * list is finished; the scroll listener checks it before asking for more.
     */
    private boolean loading;
    /**
     * One-based number of the last page requested: refresh resets it to 1, scrolling to the end
     * increments it, and a failed later page steps it back.
     */
    private int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_homehot;
    }

    @Override
    protected void loadData() {
        // initView has to run first, because loadPage uses the loader and onEntity uses the
        // adapter, and both are created there.
        initView();
        loadPage(page);
    }


    private void initView() {
        loader = new EntityLoader<>();
        //rl刷新控件设置
        swiperefreshlayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarting at page 1 makes onEntity clear the adapter, so a refresh replaces the
                // rows instead of appending to them.
                page = 1;
                loadPage(page);
            }
        });
        layoutManager = new LinearLayoutManager(getActivity(), OrientationHelper.VERTICAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setRecycleChildrenOnDetach(true);//Detach并缓存该view
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setItemAnimator(new DefaultItemAnimator());//默认动画
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastVisiblePosition;
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Recorded on every scroll so that the idle check below can compare it with the
                // item count.
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                // Fires only when scrolling has stopped with the last adapter item visible and
                // nothing pending. For example, with 20 items and last visible index 19, 19 + 1 ==
                // 20, so the next page is requested.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && (lastVisiblePosition + 1) == adapter.getItemCount()
                        && !loading) {
                    // Set before the request so that further idle events at the bottom don't ask
                    // for the same page again.
                    loading = true;
                    page++;
                    loadPage(page);
                    LogUtil.d("onScrollStateChanged==》","到底啦");
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        adapter = new DataListAdapter(getActivity(), dataList, handler);
        recyclerView.setAdapter(adapter);
    }

    //加载数据
    private void loadPage(final int page) {
        // The page parameter shadows the field, so the callbacks test the page this request asked
        // for, while HomeHotFragment.this.page reads the live counter.
        loader.requestPage(page, new ApiCallback<HomeHotEntity>() {
            @Override
            public void onSuccess(HomeHotEntity entity) {
                onEntity(entity);
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Hides the refresh spinner once a request finishes, whether it succeeded or
                // failed.
                if (swiperefreshlayout != null && swiperefreshlayout.isRefreshing()){
                    swiperefreshlayout.setRefreshing(false);
                }
            }

            @Override
            public void onError(Request request, Exception e,int errorCode) {
                // Only a failed first page swaps the screen for the failure view. A failed later
                // page leaves the list as it is, and page is stepped back so it can be retried.
                if(page==1){
                    loadingView.showFailed(errorCode);//网络异常
                    loadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Retries using the field's current value, which is 1 on this path.
                            loadPage(HomeHotFragment.this.page);
                        }
                    });
                }else{
                    HomeHotFragment.this.page = page - 1;
                    loading = false;
                }
            }


            //获得当前页的数据
            public void onEntity(final HomeHotEntity entity) {
                super.onSuccess(entity);
                try {
                    loadingView.dismiss();
                    // Only a ret of 0 is treated as a good response; any other value shows the
                    // failure view with that code.
                    if(entity.getRet()==0){
                        int size=entity.getData().size();
                        if(page==1){//加载第一页数据
                            adapter.clear();
                            if(size==0){
                                loadingView.showEmpty();
                            }
                        }
                        // Rows are inserted at the current item count, so they go after whatever
                        // is already listed.
                        adapter.addData(entity.getData(), adapter.getItemCount());
                        updateLoadState(entity.getData().size());//更新上拉加载状态
                        // Fewer than five rows marks the end. A page of 3 rows leaves loading true
                        // and scrolling requests nothing more, while 5 or more rows clears it.
                        if(size<5){//如果返回数量小于5即说明没有更多数据了
                            loading =true;
                        }else{
                            loading =false;
                        }
                    }else{
                        adapter.setFooterState(3);
                        loadingView.showFailed(entity.getRet());
                        loadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Retries the page the counter currently holds.
                                loadPage(HomeHotFragment.this.page);
                            }
                        });
                    }

                } catch (Exception e) {
                    // Any exception while applying the response is printed and swallowed, so the
                    // callback never throws.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Picks the footer state with the same threshold of five that onEntity uses: 5 or more rows
     * gives state 1, 0 to 4 gives state 2, and a negative size leaves the footer unchanged.
     */
    private void updateLoadState(int size) {
        if (size >= 5) {
            adapter.setFooterState(1);
        } else if (size >= 0 && size < 5) {
            adapter.setFooterState(2);
        }
    }

    @Override
    public void scrollToTop(){//滚动到顶部
        if(recyclerView!=null){
            // When far down the list, jumps to position 5 first so the smooth scroll only animates
            // over a few rows. For example, first visible 40 jumps to 5 and then glides to 0.
            if(layoutManager.findFirstVisibleItemPosition()>5){
                recyclerView.scrollToPosition(5);
            }
            recyclerView.smoothScrollToPosition(0);
        }
    }

}
