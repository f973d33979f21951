/*
 * Shows a page title taken from the arguments above a list of the forums that the publish-forums
 * request returns, and opens a forum's plate screen when a row is tapped. init() makes the request
 * once. Its success callback fills the list and wires each click to the same list it received.
 */
package com.pelmevex.app85648.fragment.forum;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.Forum.ForumPlateActivity;
import com.pelmevex.app85648.activity.Forum.ForumPublishSelectActivity;
import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.List;

import api.ForumService;
import callback.HttpCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * The community page of a custom board: its title ("pagettitle", else the tab name) over the site's forum plates;
 * tapping a plate opens it.
 */
public class ForumCustomFragment extends BaseFragment {

    public static ForumCustomFragment newInstance(Bundle bundle) {
        ForumCustomFragment fragment = new ForumCustomFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_forum_custom;
    }

    @Override
    public void init() {
        // A missing bundle becomes an empty one, so both title keys read as null instead of
        // throwing.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        String title = args.getString("pagettitle");
        ((TextView) rootView.findViewById(R.id.tv_title)).setText(TextUtils.isEmpty(title) ? args.getString("top_tab_name") : title);
        ListView list = rootView.findViewById(R.id.lv_forums);
        mLoadingView.showLoading(false);
        ApiClient.getInstance().create(ForumService.class).getPublishForums().enqueue(new HttpCallback<BaseEntity<List<ForumPublishSelectActivity.Forum>>>() {
            @Override
            public void onSuc(BaseEntity<List<ForumPublishSelectActivity.Forum>> entity) {
                List<ForumPublishSelectActivity.Forum> forums = entity.getData();
                mLoadingView.dismissLoadingView();
                // An empty reply shows the empty view, and the code below still sets an adapter
                // with no rows.
                if (forums.isEmpty()) {
                    mLoadingView.showEmpty(getString(R.string.forum_custom_empty), false);
                }
                // ArrayAdapter labels each row with the item's toString().
                list.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, forums));
                list.setOnItemClickListener((parent, view, position, id) -> {
                    Intent intent = new Intent(mContext, ForumPlateActivity.class);
                    // The click reads the fid from the captured list by row position, so each row
                    // matches its list index one to one.
                    intent.putExtra("fid", forums.get(position).fid);
                    startActivity(intent);
                });
            }

            @Override
            public void onOtherRet(BaseEntity<List<ForumPublishSelectActivity.Forum>> entity, int ret) {
                // A refused reply shows the failure view with its ret code; a transport failure
                // shows it with the HTTP code.
                mLoadingView.showFailed(ret);
            }

            @Override
            public void onFail(Call<BaseEntity<List<ForumPublishSelectActivity.Forum>>> call, Throwable t, int httpCode) {
                mLoadingView.showFailed(httpCode);
            }

            @Override
            public void onAfter() {
            }
        });
    }
}
