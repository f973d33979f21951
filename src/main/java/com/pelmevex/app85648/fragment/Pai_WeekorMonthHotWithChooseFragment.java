/*
 * Shows a hot list fetched from PaiHotApi in a Pai_Hot_DelegateAdapter laid out by a
 * VirtualLayoutManager, with two tabs for the week or month list. mHotType holds the current
 * choice: it starts from the "hot_type" argument, changes only through choose(), and goes out with
 * every request, so switching tabs reloads page one with the new type. init creates mAdapter,
 * mWeek and mMonth, which choose, showChosen and the request callback all use, so none of them may
 * run before it.
 */
package com.pelmevex.app85648.fragment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app85648.R;
import com.pelmevex.app85648.base.BaseHomeFragment;
import com.pelmevex.app85648.fragment.pai.adapter.Pai_Hot_DelegateAdapter;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.skinlibrary.bean.config.Module;

import java.util.List;

import api.PaiHotApi;
import callback.HttpCallback;
import network.ApiClient;
import retrofit2.Call;

/** The hot short posts, of the week or of the month as chosen at the top, from the server, in Pai_Hot_DelegateAdapter. */
public class Pai_WeekorMonthHotWithChooseFragment extends BaseHomeFragment {
    /**
     * The values sent as the list type; any other value stored under hot_type is passed on
     * unchanged and selects neither tab.
     */
    public static final int HOT_WEEK = 1, HOT_MONTH = 2;

    private Pai_Hot_DelegateAdapter mAdapter;
    private TextView mWeek, mMonth;
    private int mHotType;

    /**
     * Stores hotType under "hot_type", the key init reads to pick the starting tab.
     */
    public static Pai_WeekorMonthHotWithChooseFragment newInstance(int hotType, int type) {
        Pai_WeekorMonthHotWithChooseFragment fragment = new Pai_WeekorMonthHotWithChooseFragment();
        Bundle args = new Bundle();
        args.putInt("hot_type", hotType);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pai_hot_choose;
    }

    @Override
    public void init() {
        // The main screen shows its tabs without setUserVisibleHint, so a tab loads once it is created.
        setLazyLoad(false);
        // With no arguments, or no hot_type entry, the month list is chosen; for example,
        // newInstance(HOT_WEEK, 0) starts on the week tab.
        mHotType = getArguments() == null ? HOT_MONTH : getArguments().getInt("hot_type", HOT_MONTH);
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter is given the layout manager set just above and the list's own recycled view
        // pool.
        mAdapter = new Pai_Hot_DelegateAdapter(mContext, recyclerView.getRecycledViewPool(), layoutManager);
        recyclerView.setAdapter(mAdapter);
        mWeek = rootView.findViewById(R.id.tv_hot_week);
        mMonth = rootView.findViewById(R.id.tv_hot_month);
        mWeek.setOnClickListener(v -> choose(HOT_WEEK));
        mMonth.setOnClickListener(v -> choose(HOT_MONTH));
        // A retry after a failure always restarts from page one with the currently chosen type.
        mLoadingView.setOnFailedClickListener(v -> load(1));
        // Marks the starting tab as selected before any data arrives.
        showChosen();
    }

    private void choose(int hotType) {
        // Tapping the tab that is already chosen does nothing, so it never sends a duplicate
        // request.
        if (hotType != mHotType) {
            mHotType = hotType;
            // The selection is updated before the request, so the tab shows the choice even if
            // loading fails.
            showChosen();
            load(1);
        }
    }

    private void showChosen() {
        // Exactly one tab is selected for HOT_WEEK or HOT_MONTH; any other value clears both.
        mWeek.setSelected(mHotType == HOT_WEEK);
        mMonth.setSelected(mHotType == HOT_MONTH);
    }

    @Override
    public void loadData() {
        load(1);
    }

    private void load(int page) {
        // Only a first page covers the list with the loading view; any other page loads behind the
        // current content.
        if (page == 1) {
            mLoadingView.showLoading(false);
        }
        // Each request carries the type chosen at the moment it is sent.
        ApiClient.getInstance().create(PaiHotApi.class).getHotList(mHotType, page)
                .enqueue(new HttpCallback<BaseEntity<List<ModuleItemEntity>>>() {
                    @Override
                    public void onSuc(BaseEntity<List<ModuleItemEntity>> entity) {
                        // The page number is passed along with the data, and a null list is passed
                        // through as well.
                        mAdapter.loadData(entity.getData(), page);
                        // The empty state appears only for an empty or missing first page; a later
                        // page with no items just hides the loading view.
                        if (page == 1 && (entity.getData() == null || entity.getData().isEmpty())) {
                            mLoadingView.showEmpty(false);
                        } else {
                            mLoadingView.dismissLoadingView();
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<List<ModuleItemEntity>> entity, int ret) {
                        // Shows the text carried by the response, whereas onFail has only an HTTP
                        // code to show.
                        mLoadingView.showFailed(false, entity.getText());
                    }

                    @Override
                    public void onFail(Call<BaseEntity<List<ModuleItemEntity>>> call, Throwable t, int httpCode) {
                        // Network or HTTP failures show the failure state with httpCode; tapping
                        // it retries through the listener set in init.
                        mLoadingView.showFailed(false, httpCode);
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    @Override
    public void onModuleChanged(Module module) {
    }

    @Override
    public void refreshData() {
        // A refresh reloads page one of the current type, the same as loadData.
        load(1);
    }

    @Override
    public void refreshModuleData() {
    }

    @Override
    public void onThemeChanged() {
    }
}
