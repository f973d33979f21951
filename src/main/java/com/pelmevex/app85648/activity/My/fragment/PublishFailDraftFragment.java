/*
 * A lazily loaded tab: onVisible reruns initData, which reads the state-2 drafts from
 * DraftDataManager and wraps each one for the list. It then shows the empty message or dismisses
 * the loading view, and sets a new NewDraftListAdapter on the pull-refresh list.
 */
package com.pelmevex.app85648.activity.My.fragment;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.My.MyDraftActivity;
import com.pelmevex.app85648.activity.My.adapter.NewDraftListAdapter;
import com.pelmevex.app85648.entity.draft.NewDraftDelegateEntity;
import com.qianfanyun.base.base.fragment.BaseLazyFragment;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;
import com.wangjing.dbhelper.model.NewDraftEntity;

import java.util.ArrayList;
import java.util.List;

import drafts.DraftDataManager;

/** Lists the drafts whose publish failed (state 2), read from storage each time the tab is shown. */
public class PublishFailDraftFragment extends BaseLazyFragment {

    @Override
    public int getLayoutId() {
        // Reuses the waiting-drafts layout.
        return R.layout.fragment_wait_for_publish_draft;
    }

    @Override
    public void initData() {
        List<NewDraftDelegateEntity> rows = new ArrayList<>();
        for (NewDraftEntity draft : DraftDataManager.getDrafts(2)) {
            rows.add(new NewDraftDelegateEntity(draft));
        }
        if (rows.isEmpty()) {
            loadingView.showEmpty("发送失败的内容会出现在这里", false);
        } else {
            loadingView.dismissLoadingView();
        }
        PullRefreshRecycleView list = rootView.findViewById(R.id.pull_recyclerView);
        // The adapter needs the host activity as a MyDraftActivity, so this tab works only inside
        // that screen.
        list.setAdapter(new NewDraftListAdapter((MyDraftActivity) getActivity(), rows));
    }

    @Override
    public void onVisible() {
        initData();
    }
}
