/*
 * Fetches all forums and stores them in the app-wide list. It then flattens the app's parent list
 * into one row list, which the inner adapter renders as bold parent names, each followed by its
 * plates. A plate tap opens the plate screen with the row's index, and a FollowForumEvent carrying
 * that index refreshes just that row. Loading runs from init(), from pull-to-refresh, from
 * refreshData() and after each sign-in. Registration on the app bus lasts from init() to
 * onDestroy().
 */
package com.pelmevex.app85648.fragment.home;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app85648.MyApplication;
import com.pelmevex.app85648.activity.Forum.ForumPlateActivity;
import com.pelmevex.app85648.base.BaseHomeFragment;
import com.pelmevex.app85648.databinding.LayoutRecyclerviewBinding;
import com.pelmevex.app85648.fragment.forum.ForumPlateFragment;
import com.pelmevex.app85648.R;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.LoginEvent;
import com.qianfanyun.base.entity.forum.ResultAllForumEntity.DataEntity.ForumsEntity;
import com.qianfanyun.base.entity.forum.ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity;
import com.qianfanyun.skinlibrary.bean.config.Module;

import java.util.ArrayList;
import java.util.List;

import api.ForumService;
import callback.HttpCallback;
import event.FollowForumEvent;
import network.ApiClient;
import retrofit2.Call;

/**
 * 全部版块: every parent forum with its plates, as the server lists them (kept as the app's list, MyApplication.addAllForumData,
 * where the share sheet's follow marks a plate); a tap opens the plate's page, and a follow made there shows on its row.
 */
public class HomeAllForumFragment extends BaseHomeFragment {
    /** A parent (ForumsEntity) followed by its plates (SubforumEntity); a plate's index here is its childPlatIndex. */
    private final List<Object> mRows = new ArrayList<>();
    private LayoutRecyclerviewBinding mBinding;

    @Override
    public int getLayoutId() {
        return R.layout.layout_recyclerview;
    }

    @Override
    public void init() {
        // The layout root wraps the binding's own root as its first child, so binding starts from
        // child 0.
        mBinding = LayoutRecyclerviewBinding.bind(((ViewGroup) rootView).getChildAt(0));
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.recyclerView.setAdapter(new RowAdapter());
        mBinding.swipeRefreshLayout.setOnRefreshListener(this::loadData);
        MyApplication.getBus().register(this);
        loadData();
    }

    @Override
    public void loadData() {
        ApiClient.getInstance().create(ForumService.class).getAllForums().enqueue(new HttpCallback<BaseEntity<List<ForumsEntity>>>() {
            @Override
            public void onSuc(BaseEntity<List<ForumsEntity>> entity) {
                // A null data list is stored as empty, so the row build below never sees null.
                MyApplication.addAllForumData(entity.getData() == null ? new ArrayList<>() : entity.getData());
                // Rows are rebuilt from scratch on every success.
                mRows.clear();
                // Rows come from the app's parent list, not straight from the reply. Example:
                // parent A with plates a1 and a2, then parent B with b1, give the rows A, a1, a2,
                // B, b1, so b1's index is 4.
                for (ForumsEntity forum : MyApplication.getParentForumsList()) {
                    mRows.add(forum);
                    if (forum.getSubforum() != null) {
                        mRows.addAll(forum.getSubforum());
                    }
                }
                mBinding.recyclerView.getAdapter().notifyDataSetChanged();
                if (mRows.isEmpty()) {
                    mLoadingView.showEmpty(false);
                } else {
                    mLoadingView.dismissLoadingView();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<List<ForumsEntity>> entity, int ret) {
                mLoadingView.showFailed(false, ret);
            }

            @Override
            public void onFail(Call<BaseEntity<List<ForumsEntity>>> call, Throwable t, int httpCode) {
                mLoadingView.showFailed(false, httpCode);
            }

            @Override
            public void onAfter() {
                // Stops the pull-to-refresh spinner once the request finishes.
                mBinding.swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /** A plate opened from here was followed or left from its share sheet: its row shows it. */
    public void onEvent(FollowForumEvent event) {
        // The index is checked against the current rows because the list may have been rebuilt or
        // shortened since the plate was opened. An index of -1 is rejected as well.
        if (event.isFromAllPlat() && event.getChildPlatIndex() >= 0 && event.getChildPlatIndex() < mRows.size()) {
            // Rebinding re-reads getIsfavor() from the plate object held in mRows.
            mBinding.recyclerView.getAdapter().notifyItemChanged(event.getChildPlatIndex());
        }
    }

    /** A sign-in clears the app's list of plates; the follows are the new user's. */
    public void onEvent(LoginEvent event) {
        loadData();
    }

    @Override
    public void onDestroy() {
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onModuleChanged(Module module) {
    }

    @Override
    public void refreshData() {
        loadData();
    }

    @Override
    public void refreshModuleData() {
    }

    @Override
    public void onThemeChanged() {
    }

    private class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            // Padding values are pixels, not dp.
            row.setPadding(40, 32, 40, 32);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TextView row = (TextView) holder.itemView;
            Object item = mRows.get(position);
            if (item instanceof ForumsEntity) {
                // Typeface, text and listener are all set on every bind because holders are reused
                // between parent rows and plate rows.
                row.setTypeface(null, Typeface.BOLD);
                row.setText(((ForumsEntity) item).getName());
                // Otherwise a parent row reused from a plate row would keep the plate's click.
                row.setOnClickListener(null);
                return;
            }
            SubforumEntity plate = (SubforumEntity) item;
            row.setTypeface(null, Typeface.NORMAL);
            // An isfavor of 1 appends the followed mark; any other value shows the bare name.
            row.setText(plate.getIsfavor() == 1 ? plate.getName() + "  已关注" : plate.getName());
            row.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, ForumPlateActivity.class);
                intent.putExtra(ForumPlateFragment.FID_KEY, plate.getFid());
                intent.putExtra(ForumPlateFragment.FNAME_KEY, plate.getName());
                intent.putExtra(ForumPlateFragment.FROM_SOURCE_KEY, true);
                // getAdapterPosition() is read at click time, so the index sent is the row's place
                // in mRows at that moment.
                intent.putExtra(ForumPlateFragment.CHILD_PLAT_INDEX_KEY, holder.getAdapterPosition());
                startActivity(intent);
            });
        }

        @Override
        public int getItemCount() {
            return mRows.size();
        }
    }
}
