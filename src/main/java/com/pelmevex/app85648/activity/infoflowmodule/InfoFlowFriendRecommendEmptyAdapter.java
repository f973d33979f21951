/*
 * Single fixed row inflated from its own layout, with no data of its own and nothing to bind.
 */
package com.pelmevex.app85648.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app85648.R;
import com.qianfanyun.base.module.base.QfModuleAdapter;

/** The heading row put once before the recommended-friend modules. */
public class InfoFlowFriendRecommendEmptyAdapter extends QfModuleAdapter<Object, InfoFlowFriendRecommendEmptyAdapter.EmptyViewHolder> {
    private final Context mContext;

    public InfoFlowFriendRecommendEmptyAdapter(Context context) {
        mContext = context;
    }

    @Override
    public Object getModuleData() {
        // No entity backs this row, so callers that read the module data get null here.
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        return 1221;
    }

    @Override
    public EmptyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EmptyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_info_flow_friend_recommend_empty, parent, false));
    }

    /**
     * Nothing to bind, since the layout's content is static.
     */
    @Override
    public void bindData(EmptyViewHolder holder, int position, int offsetTotal) {
    }

    @Override
    public int getItemCount() {
        // Always exactly one row.
        return 1;
    }

    public static class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View view) {
            super(view);
        }
    }
}
