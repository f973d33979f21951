/*
 * Shows footprint records for this tab's type, fetched from MeetService one page at a time. init
 * sets up the list, the pull-to-refresh and the footer's handler, shows the loading view and asks
 * for page 1. load remembers which page it asked for: page 1 replaces the adapter's data, while
 * later pages are appended. mPage moves on only after a non-empty page, so an empty or failed page
 * is asked for again on the next trigger. failed sends a first-page failure to the full-screen
 * failed view and a later-page failure to the footer.
 */
package com.pelmevex.app85648.fragment.my;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.entity.MeetRecordListEntity;
import com.pelmevex.app85648.fragment.adapter.DatingFootprintAdapter;
import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.ArrayList;
import java.util.List;

import api.MeetService;
import callback.HttpCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * One tab of the footprints (DatingFootprintActivity): "type" 0 the dating pages I looked at, 1 who looked at mine,
 * page by page through DatingFootprintAdapter; the footer's load-more (1104) and retry (1106) load the next page.
 */
public class DatingFootprintFragment extends BaseFragment {
    private DatingFootprintAdapter mAdapter;
    private SwipeRefreshLayout mRefresh;
    private int mType;
    /**
     * Next page that load() asks for: starts at 1, is set back to 1 by pull-to-refresh, and is
     * advanced only in onSuc.
     */
    private int mPage = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_meet;
    }

    @Override
    public void init() {
        // Without arguments the tab falls back to type 0.
        mType = getArguments() == null ? 0 : getArguments().getInt("type");
        mRefresh = rootView.findViewById(R.id.swipeRefreshLayout);
        RecyclerView list = rootView.findViewById(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(mContext));
        // The handler is bound to the main looper, so footer clicks posted by the adapter run on
        // the UI thread, where the adapter and the request are touched.
        mAdapter = new DatingFootprintAdapter(mContext, mType, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1104 || msg.what == 1106) {
                    // The footer is switched to state 1103 before the request, and the request
                    // asks for mPage, which after a failure is still the failed page.
                    mAdapter.changeFooterState(1103);
                    load();
                }
            }
        });
        list.setAdapter(mAdapter);
        mRefresh.setOnRefreshListener(() -> {
            mPage = 1;
            load();
        });
        mLoadingView.showLoading(false);
        load();
    }

    private void load() {
        // The page number is captured so the callback knows which page this response answers,
        // whatever mPage holds by then.
        final int page = mPage;
        ApiClient.getInstance().create(MeetService.class).getFootprintList(mType, page)
                .enqueue(new HttpCallback<BaseEntity<List<MeetRecordListEntity>>>() {
                    @Override
                    public void onSuc(BaseEntity<List<MeetRecordListEntity>> response) {
                        // Null data is treated as an empty list: on page 1 this shows the empty
                        // view, and on any page it sets footer state 1105.
                        List<MeetRecordListEntity> records = response.getData() == null ? new ArrayList<>() : response.getData();
                        if (page == 1) {
                            if (records.isEmpty()) {
                                mLoadingView.showEmpty(false);
                            } else {
                                mLoadingView.dismissLoadingView();
                            }
                            mAdapter.setData(new ArrayList<>(records));
                        } else {
                            mAdapter.addData(records);
                        }
                        mAdapter.changeFooterState(records.isEmpty() ? 1105 : 1104);
                        // For example, page 2 with 10 records sets mPage to 3, while page 2 with
                        // none leaves mPage at 2.
                        if (!records.isEmpty()) {
                            mPage = page + 1;
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<List<MeetRecordListEntity>> response, int ret) {
                        failed(page, ret);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<List<MeetRecordListEntity>>> call, Throwable t, int httpCode) {
                        failed(page, httpCode);
                    }

                    @Override
                    public void onAfter() {
                        // Ends the pull-to-refresh spinner that a swipe may have started.
                        mRefresh.setRefreshing(false);
                    }
                });
    }

    private void failed(int page, int code) {
        if (page == 1) {
            // The failed view shows the server's ret or the HTTP code, and tapping it calls load()
            // for mPage again.
            mLoadingView.showFailed(false, code);
            mLoadingView.setOnFailedClickListener(v -> load());
        } else {
            mAdapter.changeFooterState(1106);
        }
    }
}
