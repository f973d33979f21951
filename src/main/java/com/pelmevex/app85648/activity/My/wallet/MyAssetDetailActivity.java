/*
 * Pages asset records into MyAssetBalanceAdapter. init takes the tab and the gold name from the
 * intent, which navToActivity supplies, builds the list and runs the first load; later pages come
 * from the scroll check. The scroll listener, the retry handler and the request callbacks share
 * the loading flag and the adapter's footerState. load sets both, each callback sets the next
 * footer state, and onAfter clears the flag.
 */
package com.pelmevex.app85648.activity.My.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.entity.my.MyAssetBalanceEntity;
import com.pelmevex.app85648.fragment.adapter.MyAssetBalanceAdapter;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.List;

import api.MyWalletApi;
import callback.HttpCallback;
import network.ApiClient;
import retrofit2.Call;

/** The wallet's asset records; tab 0 balance, 1 reward coins, 2 gold. Scrolling to the end loads the next page. */
public class MyAssetDetailActivity extends BaseActivity {
    private MyAssetBalanceAdapter adapter;
    /**
     * The tab index, used both to pick the title and as the record type sent with each request.
     */
    private int type;
    /**
     * A 1-based page number; only the scroll check raises it, before a next-page load, and a retry
     * never does.
     */
    private int page = 1;
    /**
     * Stops repeated scroll events from starting a second request while one is running.
     */
    private boolean loading;

    public static void navToActivity(Context context, int tab, String goldName) {
        context.startActivity(new Intent(context, MyAssetDetailActivity.class).putExtra("tab", tab).putExtra("gold_name", goldName));
    }

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_asset_detail);
        type = getIntent().getIntExtra("tab", 0);
        // The titles are indexed by the tab, so the tab must be 0, 1 or 2.
        String[] titles = {"余额明细", "奖励金明细", getIntent().getStringExtra("gold_name") + "明细"};
        ((TextView) findViewById(R.id.tv_title)).setText(titles[type]);
        findViewById(R.id.rl_finish).setOnClickListener(v -> finish());
        // The footer's retry sends 1103: load the page again.
        Handler handler = new Handler(Looper.getMainLooper(), msg -> {
            if (msg.what == 1103) {
                load();
            }
            return true;
        });
        adapter = new MyAssetBalanceAdapter(this, handler);
        RecyclerView list = findViewById(R.id.rv_content);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        list.setLayoutManager(layoutManager);
        list.setAdapter(adapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // With 10 records plus the footer the count is 11. Once position 10 is the last
                // visible one, 10 + 1 equals 11 and page 2 is requested.
                if (!loading && adapter.footerState == 1104 && layoutManager.findLastVisibleItemPosition() + 1 == adapter.getItemCount()) {
                    page++;
                    load();
                }
            }
        });
        load();
    }

    private void load() {
        loading = true;
        // The footer shows loading before the request goes out.
        adapter.footerState = 1103;
        adapter.notifyItemChanged(adapter.getItemCount() - 1);
        ApiClient.getInstance().create(MyWalletApi.class).getAssetRecords(type, page)
                .enqueue(new HttpCallback<BaseEntity<List<MyAssetBalanceEntity.MyAssetBalanceData>>>() {
                    @Override
                    public void onSuc(BaseEntity<List<MyAssetBalanceEntity.MyAssetBalanceData>> entity) {
                        List<MyAssetBalanceEntity.MyAssetBalanceData> records = entity.getData();
                        // A page of fewer than 10 records is taken as the last: 7 records or no
                        // data give 1105. Exactly 10 give 1104 and a further request, whose empty
                        // or short page then gives 1105.
                        adapter.footerState = records == null || records.size() < 10 ? 1105 : 1104;
                        if (records != null) {
                            adapter.addData(records);
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<List<MyAssetBalanceEntity.MyAssetBalanceData>> entity, int ret) {
                        // A refused response and a failure both show the failed footer. Its retry
                        // reaches load through the handler with the page unchanged, so the same
                        // page is asked for again.
                        adapter.footerState = 1106;
                        adapter.notifyItemChanged(adapter.getItemCount() - 1);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<List<MyAssetBalanceEntity.MyAssetBalanceData>>> call, Throwable t, int httpCode) {
                        adapter.footerState = 1106;
                        adapter.notifyItemChanged(adapter.getItemCount() - 1);
                    }

                    @Override
                    public void onAfter() {
                        // Clearing the flag lets the scroll check start another load.
                        loading = false;
                    }
                });
    }
}
