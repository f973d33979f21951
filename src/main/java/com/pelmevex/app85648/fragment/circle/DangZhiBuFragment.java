/*
 * Loads the tab list for a party branch and shows one child page per tab under the branch name,
 * starting on a chosen tab. loadData() sends the "tid" argument, or 0 when it is absent, and
 * passes the reply to showTabs(). showTabs() builds the pages and titles side by side and picks
 * the starting index. A failed load shows a failure view, and tapping it shows loading and
 * requests again. refreshData() forwards a refresh only to child pages flagged as visible to the
 * user.
 */
package com.pelmevex.app85648.fragment.circle;

import android.os.Bundle;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelmevex.app85648.R;
import com.pelmevex.app85648.base.BaseHomeFragment;
import com.pelmevex.app85648.entity.TribeTabsEntity;
import com.pelmevex.app85648.fragment.circle.adapter.DangZhiBuChildAdapter;
import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.skinlibrary.bean.config.Module;

import java.util.ArrayList;
import java.util.List;

import api.TribeService;
import callback.HttpCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * The signed-in member's party branch (the "tribe" tab, or DangZhiBuActivity): the branch's name, then one page a tab
 * (DangZhiBuChildFragment), opened at the tab a link names ("tid") or the branch's first tab.
 */
public class DangZhiBuFragment extends BaseHomeFragment {
    public TextView titleView;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public DangZhiBuChildAdapter adapter;

    public static DangZhiBuFragment newInstance(boolean fromMainActivity) {
        DangZhiBuFragment fragment = new DangZhiBuFragment();
        Bundle args = new Bundle();
        args.putBoolean("fromMainActivity", fromMainActivity);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Adds "tid" to the bundle newInstance created, so both factory arguments end up in one
     * bundle.
     */
    public static DangZhiBuFragment newInstanceWithTid(int tid, boolean fromMainActivity) {
        DangZhiBuFragment fragment = newInstance(fromMainActivity);
        fragment.getArguments().putInt("tid", tid);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dang_zhi_bu;
    }

    @Override
    public void init() {
        setLazyLoad(false);
        titleView = rootView.findViewById(R.id.tv_title);
        tabLayout = rootView.findViewById(R.id.tabLayout);
        viewPager = rootView.findViewById(R.id.viewpager);
        tabLayout.setupWithViewPager(viewPager);
        // Only onSuc dismisses this view; the other two callbacks replace it with the failure
        // view.
        mLoadingView.showLoading(false);
        mLoadingView.setOnFailedClickListener(v -> {
            mLoadingView.showLoading(false);
            loadData();
        });
    }

    @Override
    public void loadData() {
        // A missing bundle and a missing key both give 0, which showTabs() treats as no chosen
        // tab.
        int tid = getArguments() == null ? 0 : getArguments().getInt("tid", 0);
        ApiClient.getInstance().create(TribeService.class).getTribeTabs(tid).enqueue(new HttpCallback<BaseEntity<TribeTabsEntity>>() {
            @Override
            public void onSuc(BaseEntity<TribeTabsEntity> entity) {
                mLoadingView.dismissLoadingView();
                showTabs(entity.getData(), tid);
            }

            @Override
            public void onOtherRet(BaseEntity<TribeTabsEntity> entity, int ret) {
                mLoadingView.showFailed(false, entity.getText());
            }

            @Override
            public void onFail(Call<BaseEntity<TribeTabsEntity>> call, Throwable t, int httpCode) {
                mLoadingView.showFailed(false, httpCode);
            }

            @Override
            public void onAfter() {
            }
        });
    }

    private void showTabs(TribeTabsEntity tribe, int tid) {
        titleView.setText(tribe.name);
        List<BaseFragment> pages = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        int current = 0;
        for (TribeTabsEntity.Tab tab : tribe.tabs) {
            // A positive tid picks its own tab; otherwise the branch default does. Example: tabs
            // 5, 8 and 9 with default 8 and tid 0 give current 1, and tid 9 gives 2. A tid that
            // matches no tab leaves page 0, and with duplicate ids the last match wins.
            if (tab.tab_id == (tid > 0 ? tid : tribe.default_tab_id)) {
                current = pages.size();
            }
            // Pages and titles grow together, so each index pairs a page with its tab name.
            pages.add(DangZhiBuChildFragment.newInstance(tab.tab_id, tribe.tribe_id));
            titles.add(tab.tab_name);
        }
        // Every successful load builds a new adapter, which replaces the previous set of pages.
        adapter = new DangZhiBuChildAdapter(getChildFragmentManager(), pages, titles);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(current);
    }

    @Override
    public void onModuleChanged(Module module) {
    }

    @Override
    public void refreshData() {
        for (androidx.fragment.app.Fragment page : getChildFragmentManager().getFragments()) {
            // Pages whose user-visible hint is false are skipped.
            if (page instanceof DangZhiBuChildFragment && page.getUserVisibleHint()) {
                ((DangZhiBuChildFragment) page).refresh();
            }
        }
    }

    @Override
    public void refreshModuleData() {
        // A module refresh is handled the same way as a data refresh.
        refreshData();
    }

    @Override
    public void onThemeChanged() {
    }
}
