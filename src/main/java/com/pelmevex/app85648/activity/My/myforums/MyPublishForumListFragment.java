/*
 * Lists the signed-in user's own published posts page by page, optionally narrowed to one month
 * picked in a date dialog. Every load goes through loadPage, which reads the shared page and
 * selectedDateMillis fields, requests the list and feeds the result to InfoFlowDelegateAdapter.
 * Swipe refresh, the date picker, login and upload events reset page to 1 first, while scrolling
 * to the bottom increments it. The loading flag is set by loadPage and cleared in onAfter, so the
 * scroll trigger does not start another page while one is in flight. The fragment registers on the
 * application bus in init and unregisters in onDestroy.
 */
package com.pelmevex.app85648.activity.My.myforums;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app85648.MyApplication;
import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.pelmevex.app85648.util.AgreementHelper;
import com.pelmevex.app85648.util.ChannelUtils;
import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.LoginEvent;
import com.qianfanyun.base.entity.event.LoginOutEvent;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.module.base.ModuleDivider;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;

import com.pelmevex.app85648.util.UserManager;

import ea.DatePickerDialog;

import callback.HttpCallback;

import java.text.SimpleDateFormat;

import api.MeetFriendsApi;

import network.ApiClient;

import retrofit2.Call;

import dateutil.DateFormatUtil;

import uploadevent.FileUploadEvent;

/**
 * @category 我的发布的帖子
 */
public class MyPublishForumListFragment extends BaseFragment {

    @BindView(R.id.tv_date_select_tie)
    TextView tvDate;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * True from the start of loadPage until its onAfter callback. Only the load-more scroll check
     * reads it.
     */
    public boolean loading = false;
    /**
     * Page to request, starting at 1. A value of 1 also makes the response replace the list
     * instead of being appended.
     */
    public int page = 1;

    // 开始时间
    public long selectedDateMillis;
    public DatePickerDialog datePicker;
    public VirtualLayoutManager layoutManager;
    public InfoFlowDelegateAdapter delegateAdapter;
    // 是否可以刷新
    public boolean refreshEnabled = true;

    /**
     * Applied to the swipe gesture when init runs. The scroll listener only toggles the gesture
     * while this is true, and the publish button in the empty view also needs it true.
     */
    public void setRefreshEnabled(boolean refreshEnabled) {
        this.refreshEnabled = refreshEnabled;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_publish_forum_list;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    @Override
    public void init() {
        // Pairs with the unregister in onDestroy, so the onEvent handlers below only run between
        // the two.
        MyApplication.getBus().register(this);
        //设置当天默认为开始时间
        tvDate.setText(DateFormatUtil.getCurrentYear() + "/" + DateFormatUtil.getCurrentMonth());
        tvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is built on the first tap and reused, with selectedDateMillis passed
                // as its starting value.
                if (datePicker == null) {
                    datePicker = new DatePickerDialog(getActivity());
                }
                datePicker.show(selectedDateMillis, true, new DatePickerDialog.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(String time) {
                        // An empty string is ignored, leaving the current filter and list as they
                        // are.
                        if (!TextUtils.isEmpty(time)) {
                            // Drops the last dash-separated part, then turns dashes into slashes,
                            // so a year-month-day string is shown as year/month.
                            String str = time.substring(0, time.lastIndexOf("-"));
                            //设置时间
                            tvDate.setText("" + str.replace("-", "/"));
                            // The filter stores the parsed month divided by 1000. page goes back
                            // to 1 so the filtered list replaces the current one.
                            selectedDateMillis = DateFormatUtil.parseToMillis(time, new SimpleDateFormat("yyyy-MM")) / 1000;
                            page = 1;
                            loadPage();
                        }
                    }
                });
            }
        });
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright,
                R.color.holo_green_light,
                R.color.holo_orange_light,
                R.color.holo_red_light);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Zero clears the month filter. That is also the condition that lets the empty
                // placeholder appear on the first page.
                selectedDateMillis = 0;
                tvDate.setText(DateFormatUtil.getCurrentYear() + "/" + DateFormatUtil.getCurrentMonth());
                page = 1;
                loadPage();
            }
        });

        layoutManager = new VirtualLayoutManager(mContext);
        layoutManager.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(layoutManager);
        if (recyclerView.getItemAnimator() != null) {
            recyclerView.getItemAnimator().setChangeDuration(0);
        }
        delegateAdapter = new InfoFlowDelegateAdapter(mContext, recyclerView.getRecycledViewPool(), layoutManager);
        // The divider reads the adapter's list of sub-adapters, so it is added after
        // delegateAdapter exists.
        recyclerView.addItemDecoration(new ModuleDivider(mContext, delegateAdapter.getAdapters()));
        recyclerView.setAdapter(delegateAdapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Loads more only when scrolling has stopped, the last position is visible and the
                // adapter reports more to load. For example, with 21 items, position 20 visible
                // gives 20 + 1 == 21.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && layoutManager.findLastVisibleItemPosition() + 1 == delegateAdapter.getItemCount()
                        && delegateAdapter.canLoadMore()) {

                    // page is bumped before loadPage so the request asks for the next page. Footer
                    // state 1103 is shown while it runs.
                    if (!loading) {
                        loading = true;
                        page++;
                        delegateAdapter.setFooterState(1103);
                        loadPage();

                    }

                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (refreshEnabled) {
                    // Pull-to-refresh stays enabled only while the list cannot scroll further up,
                    // so dragging down mid-list scrolls instead of refreshing.
                    swipeRefreshLayout.setEnabled(!recyclerView.canScrollVertically(-1));
                }

                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // Tapping the failed or empty view shows the spinner and retries with the current page and
        // filter.
        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadingView.showLoading(false);
                loadPage();
            }
        });
        mLoadingView.setOnEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadingView.showLoading(false);
                loadPage();
            }
        });

        mLoadingView.showLoading(false);
        swipeRefreshLayout.setEnabled(refreshEnabled);
        // Signed-out users get a login prompt instead of a request.
        loadIfLoggedIn();
    }

    @Override
    public void loadData() {
        page = 1;
        loadPage();
    }

    /**
     * A login reloads from the first page with the current filter.
     */
    public void onEvent(LoginEvent loginEvent) {
        page = 1;
        loadPage();
    }

    /**
     * After logout no session exists, so this shows the login prompt.
     */
    public void onEvent(LoginOutEvent loginOutEvent) {
        loadIfLoggedIn();
    }

    /**
     * An upload reloads from page 1 with the current filter.
     */
    public void onEvent(FileUploadEvent fileUploadEvent) {
        page = 1;
        loadPage();
    }

    public void loadIfLoggedIn() {
        if (UserManager.getInstance().isLogin()) {
            page = 1;
            loadPage();
        } else {
            // Replaces the retry listener set in init, so tapping the empty view opens login
            // instead of reloading.
            mLoadingView.showEmptyWithImage(ConfigHelper.getGoLoginDrawable(mContext), getResources().getString(R.string.pai_friend_dynamic_not_loading), false);
            mLoadingView.setOnEmptyClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AgreementHelper.startLogin(mContext);
                }
            });

        }
    }

    public void loadPage() {
        loading = true;
        // The first argument is always 0 here. page and selectedDateMillis are read when the call
        // is built, so changes during the request do not affect it.
        ApiClient.getInstance().create(MeetFriendsApi.class).getMyPublishForumList(0, page, selectedDateMillis).enqueue(new HttpCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {


            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> baseEntity) {
                // Any exception, such as a null data object, is printed and swallowed. loading is
                // still reset in onAfter.
                try {
                    // ret 0 is success. Any other value is treated as an error carried inside a
                    // delivered response.
                    if (baseEntity.getRet() == 0) {
                        mLoadingView.dismissLoadingView();
                        // The response counts as non-empty if any of top, head or feed has an
                        // item, which gives footer 1104. Otherwise the footer is 1105.
                        if (baseEntity.getData().getTop() != null && baseEntity.getData().getTop().size() > 0 ||
                                baseEntity.getData().getHead() != null && baseEntity.getData().getHead().size() > 0 ||
                                baseEntity.getData().getFeed() != null && baseEntity.getData().getFeed().size() > 0) {
                            delegateAdapter.setFooterState(1104);
                        } else {
                            delegateAdapter.setFooterState(1105);
                            // The empty placeholder appears only on the first page with no month
                            // filter. An empty month or an empty later page only sets the footer.
                            if (page == 1 && selectedDateMillis == 0) {
                                mLoadingView.showEmpty("空空如也~还没发过贴哦~", false);
                                if (refreshEnabled) {
                                    mLoadingView.showPublishButton();
                                    mLoadingView.getBtn_goto_publish().setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            ChannelUtils.startPublish(MyPublishForumListFragment.this.mContext, 0);
                                        }
                                    });
                                }
                            }
                        }


                        // The first page clears the adapter before adding, so a refresh or a new
                        // filter replaces the list. Later pages append.
                        if (page == 1) {
                            delegateAdapter.cleanDataWithNotify();
                            delegateAdapter.addData(baseEntity.getData());
                        } else {
                            delegateAdapter.addData(baseEntity.getData());
                        }
                    } else {
                        delegateAdapter.setFooterState(3);
                        // On the first page the error fills the screen, showing the ret value. On
                        // later pages only the footer changes.
                        if (page == 1) {
                            mLoadingView.showFailedWithRet(false, baseEntity.getRet());
                        } else {
                            delegateAdapter.setFooterState(1106);
                        }
                    }


                } catch (Exception e9) {
                    e9.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> baseEntity, int i) {

            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable throwable, int i) {
                try {
                    // A request failure always sets footer 1106. Only on the first page does it
                    // also switch to the full failed view with code i.
                    delegateAdapter.setFooterState(1106);
                    if (page == 1) {
                        mLoadingView.showFailed(i);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAfter() {
                try {

                    // The null check covers a callback that arrives after the views are unbound.
                    // Clearing loading here is what lets the scroll listener request another page.
                    if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    loading = false;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }
}
