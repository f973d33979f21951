/*
 * Pages reward records into MyRewardBalanceAdapter on the asset detail layout, under a fixed
 * title. init runs the first load. After that, the scroll listener requests the next page when the
 * footer row, the last one, is visible with loadState 1104 and no request running. load marks the
 * footer 1103. A response then sets 1105 for a short or missing page, 1104 for a full one and 1106
 * for a refusal or failure, and onAfter clears the loading flag.
 */
package com.pelmevex.app85648.activity.My.wallet;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.entity.my.MyRewardBalanceEntity;
import com.pelmevex.app85648.fragment.adapter.MyRewardBalanceAdapter;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.List;

import api.MyWalletApi;
import callback.HttpCallback;
import network.ApiClient;
import retrofit2.Call;

/** The rewards the user received; a tap opens what was rewarded. Scrolling to the end loads the next page. */
public class MyRewardDetailActivity extends BaseActivity {
    private MyRewardBalanceAdapter adapter;
    /**
     * A 1-based page number, raised only before a next-page load.
     */
    private int page = 1;
    /**
     * Keeps the scroll listener from starting a second request while one is running.
     */
    private boolean loading;

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_asset_detail);
        ((TextView) findViewById(R.id.tv_title)).setText("奖励明细");
        findViewById(R.id.rl_finish).setOnClickListener(v -> finish());
        // The footer's retry sends 1103: load the page again.
        Handler handler = new Handler(Looper.getMainLooper(), msg -> {
            if (msg.what == 1103) {
                // The page is not changed here, so a retry asks for the page that failed.
                load();
            }
            return true;
        });
        adapter = new MyRewardBalanceAdapter(this, handler, 0);
        RecyclerView list = findViewById(R.id.rv_content);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        list.setLayoutManager(layoutManager);
        list.setAdapter(adapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // With 20 records plus the footer the count is 21. When position 20 is the last
                // visible one, 20 + 1 equals 21 and the next page loads.
                if (!loading && adapter.loadState == 1104 && layoutManager.findLastVisibleItemPosition() + 1 == adapter.getItemCount()) {
                    page++;
                    load();
                }
            }
        });
        load();
    }

    private void load() {
        loading = true;
        adapter.loadState = 1103;
        adapter.notifyItemChanged(adapter.getItemCount() - 1);
        ApiClient.getInstance().create(MyWalletApi.class).getRewardRecords(page)
                .enqueue(new HttpCallback<BaseEntity<List<MyRewardBalanceEntity.MyRewardBalanceData>>>() {
                    @Override
                    public void onSuc(BaseEntity<List<MyRewardBalanceEntity.MyRewardBalanceData>> entity) {
                        List<MyRewardBalanceEntity.MyRewardBalanceData> records = entity.getData();
                        // A full page of 10 records keeps 1104; 9 records, or none, give 1105.
                        adapter.loadState = records == null || records.size() < 10 ? 1105 : 1104;
                        if (records != null) {
                            adapter.addData(records);
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<List<MyRewardBalanceEntity.MyRewardBalanceData>> entity, int ret) {
                        // Refusal and failure alike show the failed footer with its retry.
                        adapter.loadState = 1106;
                        adapter.notifyItemChanged(adapter.getItemCount() - 1);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<List<MyRewardBalanceEntity.MyRewardBalanceData>>> call, Throwable t, int httpCode) {
                        adapter.loadState = 1106;
                        adapter.notifyItemChanged(adapter.getItemCount() - 1);
                    }

                    @Override
                    public void onAfter() {
                        loading = false;
                    }
                });
    }
}
