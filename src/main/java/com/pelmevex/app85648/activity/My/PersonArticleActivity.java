/*
 * Shows one user's list of articles, keyed by the "uid" intent extra, as a paged RecyclerView with
 * pull-to-refresh and a fading title bar. initData wires the VirtualLayoutManager,
 * PersonArticleAdapter, scroll, footer and refresh listeners, then calls getData for page 1.
 * getData sends the user id, page and cursor through MeetFriendsApi. Its callback appends results,
 * fills the header on page 1, and sets hasMore and the footer state. Scrolling to the last item
 * while hasMore is true raises page and calls getData again; refresh resets page to 1.
 */
package com.pelmevex.app85648.activity.My;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.My.adapter.PersonArticleAdapter;
import com.qianfan.module_delegate_adapter.BaseQfDelegateAdapter;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.my.PayListEntity;
import com.qianfanyun.base.module.base.ModuleDivider;
import com.wangjing.utilslibrary.ColorUtil;

import e8.DisplayOptions;
import e8.ImageLoader;

import callback.HttpCallback;

import api.MeetFriendsApi;

import network.ApiClient;

import retrofit2.Call;

public class PersonArticleActivity extends BaseActivity {

    @BindView(R.id.back_article)
    ImageView backIv;
    @BindView(R.id.sw_article)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rv_article)
    RecyclerView rv;
    @BindView(R.id.rl_title_article)
    RelativeLayout rl_title;
    @BindView(R.id.titlelayout_article)
    RelativeLayout titlelayout;
    @BindView(R.id.ll_info_article)
    LinearLayout ll_info;
    @BindView(R.id.avatar_article)
    ImageView avatarIv;
    @BindView(R.id.username_article)
    TextView nameTv;
    /**
     * The shared paging state: cursor holds the last value the server returned and goes out with
     * the next request, page starts at 1, and hasMore gates the scroll-triggered load.
     */
    public PersonArticleAdapter adapter;
    public VirtualLayoutManager layoutManager;
    public int cursor;
    public int page = 1;
    public String userId = "";
    public boolean hasMore = false;

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_person_article);
        setSlideBack();
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        if (getIntent() == null) {
            return;
        }
        // The loading view stays until a successful response dismisses it or a failure or empty
        // result replaces it.
        mLoadingView.showLoading(false);
        userId = getIntent().getStringExtra("uid");
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        layoutManager = new VirtualLayoutManager(this);
        adapter = new PersonArticleAdapter(this, rv.getRecycledViewPool(), layoutManager);
        rv.addItemDecoration(new ModuleDivider(mContext, adapter.getAdapters()));
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(adapter);
        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // lastVisiblePosition is refreshed in onScrolled, so the idle check reads where the list
        // stopped.
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastVisiblePosition;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // More is loaded only when scrolling settles with the last adapter item visible,
                // e.g. lastVisiblePosition 19 and 20 items.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition + 1 == adapter.getItemCount()) {
                    if (hasMore) {
                        // Clearing hasMore before the request stops repeated idle events from
                        // asking for the same page again; onSuc sets it again from the response.
                        hasMore = false;
                        adapter.setFooterState(1103);
                        page += 1;
                        getData();
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                // Title background fades from transparent to white over 0 to 350 px: a distance of
                // 175 gives scale 0.5, so white at half alpha. Past 350 it is solid white and the
                // user info row is shown.
                if (getScollYDistance() <= 0) {
                    rl_title.setBackgroundColor(Color.TRANSPARENT);
                    ll_info.setVisibility(View.GONE);
                } else if (getScollYDistance() > 0 && getScollYDistance() <= 350) {//设置你滑动的临界值
                    float scale = (float) getScollYDistance() / 350;
                    rl_title.setBackgroundColor(ColorUtil.INSTANCE.getColorWithAlpha(ContextCompat.getColor(mContext, R.color.white), scale));
                    ll_info.setVisibility(View.GONE);
                } else {
                    rl_title.setBackgroundColor(Color.WHITE);
                    ll_info.setVisibility(View.VISIBLE);
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // Only a tap on a footer in state 1106, the state showFail sets, retries the current page.
        adapter.setOnFooterClickListener(new BaseQfDelegateAdapter.OnFooterClickListener() {
            @Override
            public void onFooterClick(int state) {
                if (state == 1106) {
                    getData();
                }
            }
        });
        // Refresh starts again from page 1 and allows further loads; cursor is left as the last
        // response set it.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                hasMore = true;
                page = 1;
                getData();
            }
        });
        getData();
    }

    /**
     * 获取滑动的距离
     *
     * @return 滑动距离
     */
    public int getScollYDistance() {
        // Estimates scroll as first visible position times that child's height minus its top, so
        // equal item heights are assumed. Position 1, height 300, top -100 gives 400. With no view
        // at that position it returns 0.
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = layoutManager.findViewByPosition(position);
        if (firstVisiableChildView == null) {
            return 0;
        }
        int itemHeight = firstVisiableChildView.getHeight();
        return (position) * itemHeight - firstVisiableChildView.getTop();
    }


    /**
     * The footer always shows 1106 on failure, but the full-screen failure view with a retry tap
     * appears only while on page 1.
     */
    public final void showFail(int errorCode) {
        adapter.setFooterState(1106);
        if (page == 1) {
            mLoadingView.showFailed(true, errorCode);
            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getData();
                }
            });
        }
    }

    public final void getData() {
        // Failure and non-success results both go to showFail; onAfter stops the refresh spinner
        // whatever the outcome.
        ApiClient.getInstance().createService(MeetFriendsApi.class).getUserArticleList(userId, page, cursor).enqueue(new HttpCallback<BaseEntity<PayListEntity.DataEntity>>() {
            @Override
            public void onAfter() {
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFail(Call<BaseEntity<PayListEntity.DataEntity>> call, Throwable t, int errorCode) {
                showFail(errorCode);
            }

            @Override
            public void onOtherRet(BaseEntity<PayListEntity.DataEntity> data, int errorCode) {
                showFail(errorCode);
            }

            @Override
            public void onSuc(BaseEntity<PayListEntity.DataEntity> data) {
                if (data.getData() != null) {
                    // The cursor is updated from any response with data, before the page check, so
                    // the next request carries it.
                    cursor = data.getData().getCursor();
                    // Page 1 adds the data even with an empty feed, and also fills the collapsed
                    // header with the avatar and a name label from ext. Later pages add data only
                    // when the feed has items.
                    if (page == 1) {
                        adapter.addData(data.getData());
                        PayListEntity.DataEntity.UserEntity ext = data.getData().getExt();
                        ImageLoader.INSTANCE.loadImage(avatarIv, "" + ext.getIcon(), DisplayOptions.Companion.builder().placeholder(R.mipmap.icon_default_avatar).error(R.mipmap.icon_default_avatar).build());
                        nameTv.setText(ext.getUsername() + "的内容作品");
                    } else if (data.getData().getFeed() != null && data.getData().getFeed().size() > 0) {
                        adapter.addData(data.getData());
                    }
                    mLoadingView.dismissLoadingView();
                } else {
                    // A null payload shows the empty view only on page 1; on later pages the
                    // loaded list stays.
                    if (page == 1) {
                        mLoadingView.showEmpty(true);
                    }
                }
                // Whether more pages exist comes only from hasModuleData: true sets footer 1104
                // and re-enables scroll loading, otherwise footer 1105 and hasMore stays false.
                if (data.getData() != null && data.getData().hasModuleData()) {
                    adapter.setFooterState(1104);
                    hasMore = true;
                } else {
                    hasMore = false;
                    adapter.setFooterState(1105);
                }
            }
        });

    }
}
