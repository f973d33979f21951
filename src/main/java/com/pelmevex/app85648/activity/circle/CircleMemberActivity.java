/*
 * Shows the members of one activity in a pull-to-refresh list. naveToActivity passes the activity
 * id as an Intent extra. init binds the views, wires the list's refresh and load-more callback to
 * getData, reads the id, shows the loading view and requests the first page. getData asks the
 * server for the page the list currently tracks and hands the result or the failure code back to
 * the list.
 */
package com.pelmevex.app85648.activity.circle;

import android.content.Context;
import android.content.Intent;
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

import callback.HttpCallback;

import java.util.List;

import service.CircleService;

import network.ApiClient;

import retrofit2.Call;

public class CircleMemberActivity extends BaseActivity {

    /**
     * Set from the Intent in init; -1 when the extra is missing.
     */
    public int activityId;
    @BindView(R.id.recyclerView)
    QfPullRefreshRecycleView recyclerView;
    @BindView(R.id.title_bar)
    TitleBar titleBar;


    public static void naveToActivity(Context context, int activityId){
        Intent intent = new Intent(context,CircleMemberActivity.class);
        // The key must match the one read back in init.
        intent.putExtra("activityId",activityId);
        context.startActivity(intent);
    }

    public final void getData(){
        // The page number comes from the list itself, so the same call serves the first load, a
        // refresh and each further page.
        ApiClient.getInstance().create(CircleService.class).getActivityMembers(activityId+"",recyclerView.getmPage())
                .enqueue(new HttpCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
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
                        // Hides the loading view shown in init before the list takes the data.
                        mLoadingView.dismissLoadingView();
                        recyclerView.loadSuccess(entity);
                    }
                });
        
    }



    @Override
    public void setAppTheme() {

    }


    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_circle_member);
        ButterKnife.bind(this);
        setSlideBack();
        // A zero change duration keeps the item animator from cross-fading rows when their data
        // changes.
        if (recyclerView.getRecycleView().getItemAnimator() != null) {
            recyclerView.getRecycleView().getItemAnimator().setChangeDuration(0);
        }

        recyclerView.setLoadingView(mLoadingView).setOnRefreshOrLoadMoreListener(new QfPullRefreshRecycleView.OnRefreshOrLoadMoreListener() {
            @Override
            public void refrishOrLoadMore(int page) {
                getData();
            }
        }).setAdapter(new BaseQfDelegateAdapter(this, recyclerView.getRecycleView().getRecycledViewPool(),
                recyclerView.getmLayoutManager()) {
            @Override
            public void addExtraSingleData(List<QfModuleAdapter> qfModuleAdapterList, ModuleItemEntity itemEntity) {

            }
        });

        mLoadingView.showLoading(true);

        // Must be read before the getData call below, which sends it in the request.
        activityId = getIntent().getIntExtra("activityId",-1);

        getData();
    }





}
