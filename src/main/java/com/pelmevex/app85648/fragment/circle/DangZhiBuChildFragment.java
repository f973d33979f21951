/*
 * Lazily loads one tribe tab's module data from TribeService into a pull-refresh list. newInstance
 * stores the tab and tribe ids as arguments, and init reads them back and sets up the list and
 * adapter. lazyLoad, retry and load-more all go through loadData. Each request sends the list's
 * current page with the cursor, and each successful response saves the server's next cursor;
 * refresh resets the cursor to "0" before it reloads.
 */
package com.pelmevex.app85648.fragment.circle;

import android.os.Bundle;

import butterknife.BindView;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.wedgit.QfPullRefreshRecycleView;
import com.qianfan.module_delegate_adapter.BaseQfDelegateAdapter;
import com.qianfanyun.base.base.fragment.BaseLazyFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import callback.HttpCallback;

import java.util.List;

import api.TribeService;

import network.ApiClient;

import retrofit2.Call;

public class DangZhiBuChildFragment extends BaseLazyFragment {

    @BindView(R.id.recyclerView)
    QfPullRefreshRecycleView recyclerView;
    public int tabId = -1;
    public int tribeId = -1;
    /**
     * This is the paging token for the next request. It starts at "0", each successful response
     * with data replaces it, and refresh sets it back to "0".
     */
    public String cursor = "0";


    @Override
    public void init() {
        // Both keys must be present, as newInstance puts them, because a missing key gives null
        // and the unboxing cast then throws NullPointerException.
        tabId = (Integer) getArguments().get("tabid");
        tribeId = (Integer) getArguments().get("tribe_id");
        // A change duration of zero lets changed items redraw at once, without the animator's
        // change animation.
        if (recyclerView.getRecycleView().getItemAnimator() != null)
            recyclerView.getRecycleView().getItemAnimator().setChangeDuration(0);
        // Pull-to-refresh is off, so retry after a failure and load-more both reach loadData
        // through onRetry.
        recyclerView.setLoadingView(loadingView)
                .setEmptyText(context.getString(R.string.loading_empty))
                .setRefreshEnabled(false)
                .setOnRetryListener(this::onRetry)
                .setOnRefreshOrLoadMoreListener(this::onRetry)
                .setAdapter(new BaseQfDelegateAdapter(getActivity(),recyclerView.getRecycleView().getRecycledViewPool(),recyclerView.getmLayoutManager()) {
                    // No extra adapters are added for single data items.
                    @Override
                    public void addExtraSingleData(List<QfModuleAdapter> adapterList, ModuleItemEntity singleData) {
                    }
                });
    }

    /**
     * The pager argument is ignored, because loadData reads the page from recyclerView itself.
     */
    private void onRetry(int pager) {
        loadData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dang_zhi_bu_child;
    }


    @Override
    public void lazyLoad() {
        loadingView.showLoading(false);
        loadData();
    }

    public final void loadData() {
        // The tab id and the page are sent as strings. For example, tabId 3 on page 1 with a fresh
        // cursor calls getTribeTabData(tribeId, "3", "1", "0").
        ApiClient.getInstance().create(TribeService.class).getTribeTabData(tribeId, tabId + "", recyclerView.getmPage() + "", cursor)
                .enqueue(new HttpCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onAfter() {
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int errorType) {
                        // A network or transport failure shows the list's failed state for this
                        // error type.
                        recyclerView.showFailed(errorType);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> baseEntity, int errorType) {
                        // A response with a non-success return code shows the same failed state as
                        // a network failure.
                        recyclerView.showFailed(errorType);
                    }

                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> response) {
                        loadingView.dismissLoadingView();
                        recyclerView.loadSuccess(response);
                        // If the response has no data, the old cursor is kept.
                        if (response.getData() != null)
                        cursor = response.getData().getCursors();
                    }
                });
    }

    public void refresh() {
        recyclerView.scrollToTop();//列表自动往上挪
        cursor = "0";
        loadData();
    }

    public static DangZhiBuChildFragment newInstance(int tabid, int tribeId) {
        DangZhiBuChildFragment fragment = new DangZhiBuChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tabid", tabid);
        bundle.putInt("tribe_id", tribeId);
        fragment.setArguments(bundle);
        return fragment;
    }
}
