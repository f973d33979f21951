/*
 * Shows the locally stored drafts for state 0 as a pull-to-refresh list. Each NewDraftEntity from
 * DraftDataManager.getDrafts(0) is wrapped in a NewDraftDelegateEntity and handed to a new
 * NewDraftListAdapter on every load. loadData marks drafts with updateDraftState(0), shows the
 * loading state and then loads. Once onFirstVisible has set loaded, each onVisible resets the list
 * state and reloads. refreshList offers the same reload to outside callers.
 */
package com.pelmevex.app85648.activity.My.fragment;

import butterknife.BindView;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.My.MyDraftActivity;
import com.pelmevex.app85648.activity.My.adapter.NewDraftListAdapter;
import com.pelmevex.app85648.entity.draft.NewDraftDelegateEntity;
import com.pelmevex.app85648.wedgit.LinearSpacesBottomItemDecoration;
import com.qianfanyun.base.base.fragment.BaseLazyFragment;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;
import com.wangjing.dbhelper.model.NewDraftEntity;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.LogUtils;

import java.util.ArrayList;
import java.util.List;

import drafts.DraftDataManager;

public class WaitForPublishDraftFragment extends BaseLazyFragment {
    @BindView(R.id.pull_recyclerView)
    PullRefreshRecycleView pullRecyclerView;

    /**
     * Replaced on every loadDrafts call, together with the delegate list and the adapter, so no
     * earlier list survives a reload.
     */
    public List<NewDraftEntity> draftEntities;
    public NewDraftListAdapter draftAdapter;
    public List<NewDraftDelegateEntity> draftDelegateEntities;
    /**
     * Stays false until onFirstVisible, so onVisible does nothing before the first visible
     * callback.
     */
    public boolean loaded=false;
    /**
     * Without this flag, each reload would stack one more spacing decoration on the same
     * RecyclerView and multiply the bottom gap.
     */
    private boolean decorationAdded = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wait_for_publish_draft;
    }

    @Override
    public void init() {

    }

    @Override
    public void loadData() {
        DraftDataManager.updateDraftState(0);
        loadingView.showLoadingState(false);
        loadDrafts();
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        loaded = true;
    }

    @Override
    public void onVisible() {
        // Before the first-visible callback, the list view state is left untouched and no reload
        // happens.
        if(loaded) {
            pullRecyclerView.resetState();
            loadDrafts();
        }
    }

    /**
     * An empty result only swaps the loading view for the empty tip. The adapter is still rebuilt
     * and set with zero items, so the old rows are cleared.
     */
    public final void loadDrafts() {
        draftEntities = DraftDataManager.getDrafts(0);
        if (draftEntities.size() == 0) {
            loadingView.showEmptyTip("取消发送或发送失败的内容可以被存为草稿",false);
        } else {
            loadingView.dismissLoading();
        }
        draftDelegateEntities = new ArrayList<>();
        for (NewDraftEntity draftEntity : draftEntities) {
            NewDraftDelegateEntity newDraftDelegateEntity = new NewDraftDelegateEntity(draftEntity);
            draftDelegateEntities.add(newDraftDelegateEntity);
        }
        // The cast requires the host activity to be a MyDraftActivity. Any other host throws
        // ClassCastException here.
        draftAdapter = new NewDraftListAdapter((MyDraftActivity) getActivity(), draftDelegateEntities);
        // The 14dp bottom spacing decoration is added only on the first load.
        if (!decorationAdded) {
            pullRecyclerView.addItemDecoration(new LinearSpacesBottomItemDecoration(DensityUtil.dp2px(getActivity(), 14.0F), true));
            decorationAdded = true;
        }
        // The background colour is set again on every load, which is harmless because it is the
        // same colour each time.
        pullRecyclerView.getRecycleView().setBackgroundColor(getResources().getColor(R.color.color_f7f7f7));
        pullRecyclerView.setAdapter(draftAdapter);
        // all drafts are shown on a single page
        pullRecyclerView.setmPageSize(999);
    }

    public void refreshList(){
        loadDrafts();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        LogUtils.d("hiden"+hidden);
        super.onHiddenChanged(hidden);

    }

}
