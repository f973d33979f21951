/*
 * Shows a paged list of cash detail records for the cash type passed in the intent, with a total
 * and a unit label. init binds the views, sets up the adapter and loading view, requests page 1
 * and then registers listeners. requestData asks MeetFriendsApi for the current cashType and page.
 * The fields page and loading are shared by pull-to-refresh, scroll-to-end paging and the retry
 * click. A successful page with fewer than 10 items sets loading to true, so scrolling stops
 * asking for more pages.
 */
package com.pelmevex.app85648.activity.My.gift;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.My.adapter.CashDetailAdapter;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.gift.GiftCashDetailEntity;
import com.wangjing.utilslibrary.LogUtils;

import callback.HttpCallback;

import java.util.List;

import api.MeetFriendsApi;

import network.ApiClient;

import config.AppSettings;

import retrofit2.Call;

public class CashDetailActivity extends BaseActivity {
    @BindView(R.id.rv_content)
    RecyclerView rv_content;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.srf_refresh)
    SwipeRefreshLayout srf_refresh;
    @BindView(R.id.tv_total_num)
    TextView tv_total_num;
    @BindView(R.id.tv_unit)
    TextView tv_unit;
    /**
     * One-based page number. Refresh and the failure retry reset it to 1, and reaching the last
     * item increments it.
     */
    public int page=1;
    /**
     * Gates the scroll listener. It is set before a next-page request, and only a successful
     * response sets it again from that page's size.
     */
    public boolean loading=false;
    public CashDetailAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Read from the "cash_type" extra, defaulting to 0 and staying 0 without an intent. It is sent
     * with every request and picks the unit label.
     */
    public int cashType;
    /**
     * Footer states passed to adapter.setFooterState. Only Type_Load_More and Type_No_More are
     * used in this class.
     */
    public final static int Type_loading_Progress=1;
    public final static int Type_No_More=2;
    public final static int Type_Request_Failed=3;
    public final static int Type_Load_More=4;
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_cash_detail);
        ButterKnife.bind(this);
        setSlideBack();
        initView();
        // The request is enqueued asynchronously, so registering the listeners afterwards still
        // happens before its callback can run on the main thread.
        requestData();
        initListener();

    }

    public final void initListener() {
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        srf_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Leaves loading unchanged. The page 1 response sets it again from that page's
                // item count.
                page=1;
                requestData();
            }
        });
        rv_content.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Refreshed by onScrolled from the layout manager so that onScrollStateChanged can
            // compare it with the adapter's item count.
            public int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // load the next page once the list stops at its last item
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount() && !loading) {
                    // For example, with 20 adapter items and the last visible position at 19, an
                    // idle scroll moves page from 1 to 2 and blocks further triggers until the
                    // response arrives.
                    loading = true;
                    page += 1;
                    requestData();
                    LogUtils.e("onScrollStateChanged==》","到底啦");
                }
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });
    }

    public final void initView() {
        adapter = new CashDetailAdapter(this);
        layoutManager = new LinearLayoutManager(this);
        rv_content.setLayoutManager(layoutManager);
        rv_content.setAdapter(adapter);
        srf_refresh.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        if (getIntent() != null) {
            cashType = getIntent().getIntExtra("cash_type",0);
        }
        mLoadingView.showLoading();
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    public final void requestData(){
        ApiClient.getInstance().create(MeetFriendsApi.class).getCashDetail(cashType,page).enqueue(new HttpCallback<BaseEntity<GiftCashDetailEntity.DataEntity>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<GiftCashDetailEntity.DataEntity>> call, Throwable t, int ret) {
                // The page is not rolled back here. The retry click instead restarts from page 1
                // with a full reload.
                srf_refresh.setRefreshing(false);
                mLoadingView.showFailed(ret);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        page = 1;
                        requestData();
                    }
                });
            }

            @Override
            public void onOtherRet(BaseEntity<GiftCashDetailEntity.DataEntity> data, int ret) {
                srf_refresh.setRefreshing(false);
                // Any non-success ret shows the no-data empty view, whichever page was being
                // requested.
                mLoadingView.showEmpty(true,getResources().getString(R.string.cash_detail_no_data));

            }

            @Override
            public void onSuc(BaseEntity<GiftCashDetailEntity.DataEntity> data) {
                srf_refresh.setRefreshing(false);
                try {
                    // Needs ret 0 and a non-null data object. Otherwise only the refresh indicator
                    // stops and the list stays as it was.
                    if(data.getRet()==0&&data.getData()!=null){
                        mLoadingView.dismissLoading();
                        GiftCashDetailEntity.DataEntity dataEntity = data.getData();
                        // Page 1 sets the total and unit and replaces the adapter data. Later
                        // pages only append, and a null list is skipped.
                        if(page==1){
                            tv_total_num.setText(dataEntity.getTotal());
                            // cash type 1 is shown in RMB, others in the app's own unit
                            if(cashType==1){
                                tv_unit.setText(getResources().getString(R.string.rmb_unit));
                            }else{
                                tv_unit.setText(AppSettings.getInstance().getGoldUnit());
                            }
                            List<GiftCashDetailEntity.DataEntity.CashDetailData> list = dataEntity.getList();
                            if (list != null && list.size() > 0) {
                                adapter.setData(list);
                            } else {
                                mLoadingView.showEmpty(true,getResources().getString(R.string.cash_detail_no_data));
                            }

                        }else{
                            List<GiftCashDetailEntity.DataEntity.CashDetailData> list = dataEntity.getList();
                            if(list!=null){
                                adapter.addData(list);
                            }
                        }
                        // For example, 10 items give Type_Load_More and loading false, so
                        // scrolling may fetch the next page. 7 items give Type_No_More and loading
                        // true, which stops scroll paging until a later response brings at least
                        // 10.
                        int data_size = data.getData().getList().size();
                        updateFooterState(data_size);
                        if(data_size<10){
                            loading=true;
                        }else{
                            loading=false;
                        }
                    }
                } catch (Exception e) {
                    // Exceptions thrown while filling the views or the list are printed and
                    // swallowed. The refresh indicator has already been stopped by then.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Uses the same 10-item threshold as onSuc. A full page means more may follow, and anything
     * smaller means the list has ended.
     */
    public final void updateFooterState(int data_size) {
        if(data_size>=10){
            adapter.setFooterState(Type_Load_More);
        }else if(data_size>=0&&data_size<10){
            adapter.setFooterState(Type_No_More);
        }
    }
}
