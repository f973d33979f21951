/*
 * Shows meet records for this tab's type and the status filter, one page at a time. Requests start
 * in three ways: init loads first; reload (pull-to-refresh, a filter change or a tap on the failed
 * view) goes back to page 1; and scrolling to the end or the footer's retry message loads mPage.
 * mLoading and mHasMore gate only the scroll path. Each successful page reports the response's
 * filter_type back to the screen through OnStatusListener.
 */
package com.pelmevex.app85648.fragment.my;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.fragment.adapter.MyMeetFragmentAdapter;
import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.entity.BaseEntity;

import api.MeetService;
import callback.HttpCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * One tab of the meet lists (MyMeetActivity): "type" 2 mutual likes, 1 whom I like, 0 who likes me, 3 special remind,
 * page by page from the server through MyMeetFragmentAdapter; the status filter set by the screen reloads it.
 */
public class MyMeetFragment extends BaseFragment {
    /**
     * Implemented by the screen, it receives the filter_type of every successful response.
     */
    public interface OnStatusListener {
        void onStatusChanged(int type);
    }

    /**
     * Set only through newInstance and kept in a plain field, not in the arguments, so a fragment
     * rebuilt from its arguments alone has it null and skips the call.
     */
    private OnStatusListener mListener;
    private MyMeetFragmentAdapter mAdapter;
    private SwipeRefreshLayout mRefresh;
    private int mType;
    /**
     * Sent as the third request argument; it stays 0 until setFilterType is called.
     */
    private int mFilterType;
    private int mPage = 1;
    /**
     * True from load() until onAfter; the scroll trigger checks it so it does not start a second
     * request.
     */
    private boolean mLoading;
    /**
     * Becomes false after a page with a null or empty list, which stops the scroll trigger until a
     * later successful page sets it true again.
     */
    private boolean mHasMore = true;

    public static MyMeetFragment newInstance(Bundle bundle, OnStatusListener listener) {
        MyMeetFragment fragment = new MyMeetFragment();
        fragment.setArguments(bundle);
        fragment.mListener = listener;
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_meet;
    }

    @Override
    public void init() {
        mType = getArguments() == null ? 0 : getArguments().getInt("type");
        mRefresh = rootView.findViewById(R.id.swipeRefreshLayout);
        RecyclerView list = rootView.findViewById(R.id.recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        list.setLayoutManager(manager);
        mAdapter = new MyMeetFragmentAdapter(mContext, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Footer retry: loads mPage, which was not advanced by the failed page.
                if (msg.what == 1106) {
                    load();
                }
            }
        }, mType);
        list.setAdapter(mAdapter);
        mRefresh.setOnRefreshListener(this::reload);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Fires once scrolling stops with the last item in view. For example, with 21
                // items and last visible position 20, 20 + 1 == 21, so the next page loads.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && mHasMore && !mLoading
                        && manager.findLastVisibleItemPosition() + 1 == mAdapter.getItemCount()) {
                    mAdapter.setLoadState(1103);
                    load();
                }
            }
        });
        mLoadingView.showLoading(false);
        load();
    }

    /** The status filter picked on the screen: the list loads again from its first page. */
    public void setFilterType(int filterType) {
        mFilterType = filterType;
        // Before init the adapter is null: the filter is only stored, and the first load in init
        // sends it.
        if (mAdapter != null) {
            reload();
        }
    }

    private void reload() {
        mPage = 1;
        load();
    }

    private void load() {
        mLoading = true;
        final int page = mPage;
        ApiClient.getInstance().create(MeetService.class).getMeetRecordList(mType, page, mFilterType)
                .enqueue(new HttpCallback<BaseEntity<MeetService.MeetRecordPage>>() {
                    @Override
                    public void onSuc(BaseEntity<MeetService.MeetRecordPage> response) {
                        mLoadingView.dismissLoadingView();
                        // The response's data is read without a null check.
                        MeetService.MeetRecordPage data = response.getData();
                        if (page == 1) {
                            // Page 1 replaces the list and also hands the adapter the response's
                            // mode.
                            mAdapter.setData(data.list, data.mode);
                        } else {
                            mAdapter.addData(data.list);
                        }
                        // A null or empty list sets footer state 1105 and leaves mPage unchanged.
                        mHasMore = data.list != null && !data.list.isEmpty();
                        mAdapter.setLoadState(mHasMore ? 1104 : 1105);
                        if (mHasMore) {
                            mPage = page + 1;
                        }
                        if (mListener != null) {
                            mListener.onStatusChanged(data.filter_type);
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<MeetService.MeetRecordPage> response, int ret) {
                        failed(page, ret);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<MeetService.MeetRecordPage>> call, Throwable t, int httpCode) {
                        failed(page, httpCode);
                    }

                    @Override
                    public void onAfter() {
                        // Clearing mLoading here lets the scroll trigger fire again whether the
                        // request succeeded or failed.
                        mLoading = false;
                        mRefresh.setRefreshing(false);
                    }
                });
    }

    private void failed(int page, int code) {
        if (page == 1) {
            mLoadingView.showFailed(false, code);
            // Tapping the failed view reloads from page 1, with the current filter.
            mLoadingView.setOnFailedClickListener(v -> reload());
        } else {
            mAdapter.setLoadState(1106);
        }
    }
}
