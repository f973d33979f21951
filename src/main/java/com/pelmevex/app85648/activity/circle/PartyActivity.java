/*
 * Shows the result of the party-list request in a pull-to-refresh list, filtered by tribe,
 * category and a mine flag. init binds the views and configures the list. It then reads the
 * filters and title from the query of the Intent's data URI, shows the loading view and calls
 * getData. getData sends the filters plus the list's current page and passes the result or failure
 * code back to the list.
 */
package com.pelmevex.app85648.activity.circle;

import android.net.Uri;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.wedgit.QfPullRefreshRecycleView;
import com.qfui.titlebar.TitleBar;
import com.qianfan.module_delegate_adapter.BaseQfDelegateAdapter;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;
import com.wangjing.utilslibrary.StringUtil;

import callback.HttpCallback;

import java.util.List;

import service.CircleService;

import network.ApiClient;

import retrofit2.Call;

public class PartyActivity extends BaseActivity {

    @BindView(R.id.top_view)
    TitleBar topView;
    @BindView(R.id.recyclerView)
    QfPullRefreshRecycleView recyclerView;

    /**
     * Filters taken from the URI query keys cate_id, tribe_id and me; init turns missing values
     * into empty strings, so getData never sends null.
     */
    public String cateId, tribeId, mineFlag;
    public String title;

    /**
     * The page argument is unused because getData reads the page from the list itself.
     */
    private void onLoadMore(int page) {
        getData();
    }

    public final void getData() {
        ApiClient.getInstance().create(CircleService.class).
                getPartyList(this.tribeId, this.cateId, this.mineFlag, "" + recyclerView.getmPage()).
                enqueue(new HttpCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onAfter() {

                    }

                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable e, int code) {
                        recyclerView.loadFailed(code);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> entity, int code) {
                        recyclerView.loadFailed(code);
                    }

                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                        mLoadingView.dismissLoadingView();
                        recyclerView.loadSuccess(entity);
                    }
                });
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_party);
        ButterKnife.bind(this);

        setSlideBack();
        if (recyclerView.getRecycleView().getItemAnimator() != null) {
            recyclerView.getRecycleView().getItemAnimator().setChangeDuration(0);
        }

        // Sets the empty-list tip and routes every refresh or load-more through onLoadMore.
        recyclerView
                .setLoadingView(mLoadingView)
                .setEmptyTip("暂无内容", true)
                .setOnRefreshOrLoadMoreListener(PartyActivity.this::onLoadMore)
                .setAdapter(new BaseQfDelegateAdapter(this, recyclerView.getRecycleView().getRecycledViewPool(),
                        recyclerView.getmLayoutManager()) {
                    @Override
                    public void addExtraSingleData(List<QfModuleAdapter> qfModuleAdapterList, ModuleItemEntity itemEntity) {

                    }
                });

        recyclerView.getRecycleView().setBackgroundColor(getResources().getColor(R.color.color_f7f7f7));

        // Without a data URI, all filters stay empty and the default title is used.
        Uri uri = getIntent().getData();
        if (uri != null) {

            cateId = uri.getQueryParameter("cate_id");
            tribeId = uri.getQueryParameter("tribe_id");
            mineFlag = uri.getQueryParameter("me");
            title = uri.getQueryParameter("title");

            if (cateId == null) cateId = "";
            if (tribeId == null) tribeId = "";
            if (mineFlag == null) mineFlag = "";
            // A missing or empty title falls back to the fixed default.
            if (StringUtil.isEmpty(title)) {
                this.topView.setCenterTitle("精彩活动");
            } else {
                this.topView.setCenterTitle(title);
            }

        } else {
            cateId = "";
            tribeId = "";
            mineFlag = "";
            this.topView.setCenterTitle("精彩活动");
        }

        //开始请求
        mLoadingView.showLoading(true);
        // Runs after the filters are read so the request carries them; onSuc dismisses the loading
        // view shown just above.
        getData();

    }

    @Override
    public void setAppTheme() {

    }
}
