/*
 * Shows a pull-to-refresh list of feed modules with a tab bar on top. init shows the loading view,
 * wires the list and listeners in initViews, then calls loadData. loadData's response either
 * replaces the adapter's data or puts the loading view into its failed state. Every reload path
 * ends in loadData: swipe, tab-bar double tap, retry taps on the loading view, and login or logout
 * events. The fragment registers on the application bus in init and unregisters in onDestroy, and
 * tab-bar user info is refreshed on resume and on user-info events.
 */
package com.pelmevex.app85648.fragment.discover;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app85648.MyApplication;
import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.pelmevex.app85648.activity.photo.CaptureActivity;
import com.pelmevex.app85648.wedgit.QFSwipeRefreshLayout;
import com.qianfanyun.base.base.fragment.BaseHomeFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.cmd.UpdateUserInfoEvent;
import com.qianfanyun.base.entity.event.LoginEvent;
import com.qianfanyun.base.entity.event.LoginOutEvent;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.module.base.ModuleDivider;
import com.qianfanyun.base.wedgit.LoadingView;
import com.qianfanyun.base.wedgit.MainTabBar.MainTabBar;
import com.qianfanyun.skinlibrary.bean.config.Module;

import callback.HttpCallback;

import listener.OnDoubleClickListener;

import network.ApiClient;

import retrofit2.Call;

import service.DiscoverService;

public class DiscoveryFragment extends BaseHomeFragment {
    @BindView(R.id.mainTabBar)
    MainTabBar mainTabBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swiperefreshlayout)
    QFSwipeRefreshLayout swipeRefreshLayout;
    /**
     * Set in initViews and null before it, so loadData's callbacks depend on initViews having run
     * first.
     */
    public InfoFlowDelegateAdapter infoFlowAdapter;
    public VirtualLayoutManager layoutManager;
    /**
     * The login and logout handlers check this for null, so an event arriving before initViews
     * triggers no reload.
     */
    public SwipeRefreshLayout.OnRefreshListener refreshListener;

    /**
     * The given bundle, which may be null, becomes the fragment's arguments as is.
     */
    public static DiscoveryFragment newInstance(Bundle bundle) {
        DiscoveryFragment fragment = new DiscoveryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onPageHide() {

    }

    @Override
    public void onPageShow() {

    }

    @Override
    public void updateSkin(Module skinModule) {
        // mainTabBar is null before binding and after unbind, so skinning is skipped then.
        if (mainTabBar != null) {
            mainTabBar.applySkin(skinModule);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_discovery;
    }

    /**
     * Each call starts a new asynchronous request, so overlapping triggers such as a swipe and a
     * double tap can each replace the list when they return.
     */
    public final void loadData() {
        ApiClient.getInstance().create(DiscoverService.class).getDiscoverData().enqueue(new HttpCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable throwable, int errorCode) {
                mLoadingView.showFailed(true, errorCode);
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int ret) {
                // Shows the failed state with the entity's own ret code, and its retry click
                // listener can reload.
                mLoadingView.showFailed(true, data.getRet());
            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> response) {
                try {
                    // Only a ret of 0 counts as success; any other code in a delivered response is
                    // shown like a failure.
                    if (response.getRet() == 0) {
                        if (mLoadingView.isShowing()) {
                            mLoadingView.dismissLoadingView();
                        }
                        // Old data is cleared before the new data is added, so each successful
                        // load replaces the list instead of appending to it.
                        infoFlowAdapter.cleanDataWithNotify();
                        infoFlowAdapter.addData(response.getData());
                    } else {
                        mLoadingView.showFailed(true, response.getRet());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAfter() {
                try {
                    // Stops a spinner started by a swipe or by the scroll-to-top methods; the null
                    // check covers the view being unbound before the response arrives.
                    if (swipeRefreshLayout != null) {
                        if (swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void init() {
        ButterKnife.bind(getActivity());
        // Undone in onDestroy; the onEvent handlers below rely on this registration.
        MyApplication.getBus().register(this);

        try {
            // Creates a loading view only if none exists yet, so the listeners set in initViews
            // never see a null mLoadingView.
            if (mLoadingView == null) {
                mLoadingView = new LoadingView(getActivity());
            }
            mLoadingView.showLoading(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // initViews must run before loadData, because the callbacks use infoFlowAdapter and
        // swipeRefreshLayout.
        initViews();
        updateTabBar();
        loadData();
    }

    public final void initViews() {
        // The same manager is passed to the adapter and to the RecyclerView, and onScrolled reads
        // positions from it.
        layoutManager = new VirtualLayoutManager(mContext);
        layoutManager.setRecycleChildrenOnDetach(true);
        refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                DiscoveryFragment.this.loadData();
            }
        };
        // The adapter gets the RecyclerView's shared view pool, and ModuleDivider gets the
        // adapter's sub-adapters to decorate items across them.
        infoFlowAdapter = new InfoFlowDelegateAdapter(mContext, recyclerView.getRecycledViewPool(), layoutManager);
        recyclerView.setAdapter(infoFlowAdapter);
        recyclerView.addItemDecoration(new ModuleDivider(mContext, infoFlowAdapter.getAdapters()));
        if (recyclerView.getItemAnimator() != null) {
            recyclerView.getItemAnimator().setChangeDuration(0);
        }
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);
        // A pull gesture runs refreshListener, which calls loadData; onAfter later clears the
        // spinner.
        swipeRefreshLayout.setOnRefreshListener(refreshListener);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public int lastVisiblePosition;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }
        });

        // A double tap on the tab bar scrolls to the top and reloads.
        mainTabBar.setOnDoubleClickListener(new OnDoubleClickListener() {
            @Override
            public void onDoubleClick() {
                scrollToTopAndRefresh();
            }
        });
        // Retry on the failed state and on the empty state both show loading and refetch; a
        // successful load dismisses the loading view.
        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadingView.showLoading(true);
                DiscoveryFragment.this.loadData();
            }
        });

        mLoadingView.setOnEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadingView.showLoading(true);
                DiscoveryFragment.this.loadData();
            }
        });

    }

    public final void updateTabBar() {
        if (mainTabBar != null) {
            mainTabBar.updateUserInfo();
        }
    }

    @Override
    public void scrollToTopAndRefresh() {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
            if (!swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadData();
                    }
                }, 1000);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    @Override
    public void smoothScrollToTopAndRefresh() {
        if (recyclerView != null && swipeRefreshLayout != null) {
            recyclerView.smoothScrollToPosition(0);
            if (!swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadData();
                    }
                }, 1000);
            }
        }
    }

    /**
     * Refreshes the tab bar's user info when a user-info update event is delivered through the bus
     * registered in init.
     */
    public void onEvent(UpdateUserInfoEvent event) {
        updateTabBar();
    }

    /**
     * On logout, refreshes the tab bar's user info, then shows loading and reloads the content.
     */
    public void onEventMainThread(LoginOutEvent event) {
        updateTabBar();
        if (refreshListener != null) {
            mLoadingView.showLoading(true);
            refreshListener.onRefresh();
        }
    }

    /**
     * On login, shows loading and reloads the content; the tab bar is refreshed later by onResume
     * or a user-info event.
     */
    public void onEventMainThread(LoginEvent event) {
        if (refreshListener != null) {
            mLoadingView.showLoading(true);
            refreshListener.onRefresh();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only requestCode 125 is handled here. A first result of 0
        // (PackageManager.PERMISSION_GRANTED) opens CaptureActivity with extra "type" 0. A denial
        // or an empty result array shows a short toast.
        if (requestCode == 125) {
            if (grantResults.length > 0 && grantResults[0] == 0) {
                Intent intent = new Intent(getContext(), CaptureActivity.class);
                intent.putExtra("type", 0);
                startActivity(intent);
            } else {
                Toast.makeText(getActivity(), "没有权限无法进行操作哦", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onResume() {
        // Updates user info each time the page resumes, so the tab bar reflects login changes made
        // elsewhere.
        super.onResume();
        updateTabBar();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
