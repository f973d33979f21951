/*
 * Shows one post as a single row of view type 121. onCreateViewHolder inflates the row layout, and
 * bindData fills the author and text from the entity held since construction. bindData also makes
 * the whole row open the entity's link through JumpUtil.
 */
package com.qianfan.module.adapter.a_121;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.pelmevex.app85648.R;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowPaiEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;
import com.qianfanyun.base.util.JumpUtil;

import b9.PaiDelegateListener;

/**
 * A post module (type 121) of a channel: its author and text; a tap opens the post's link. The list that holds it
 * (PaiDelegateListener) drops it when the post or its author is removed.
 */
public class InfoFlowPaiAdapter extends QfModuleAdapter<InfoFlowPaiEntity, BaseView> {
    private final Context mContext;
    private final InfoFlowPaiEntity mEntity;
    public final FragmentManager fragmentManager;
    public final PaiDelegateListener listener;

    public InfoFlowPaiAdapter(Context context, InfoFlowPaiEntity entity, FragmentManager fragmentManager, PaiDelegateListener listener) {
        mContext = context;
        mEntity = entity;
        this.fragmentManager = fragmentManager;
        this.listener = listener;
    }

    @Override
    public InfoFlowPaiEntity getModuleData() {
        return mEntity;
    }

    @Override
    public int getItemCount() {
        // The module always has exactly one row, so bindData never indexes by position.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports 121, so onCreateViewHolder ignores viewType and always inflates the
        // same layout.
        return 121;
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseView(LayoutInflater.from(mContext).inflate(R.layout.item_info_flow_pai, parent, false));
    }

    @Override
    public void bindData(BaseView holder, int position, int offsetTotal) {
        holder.setText(R.id.tv_pai_author, mEntity.getNickname());
        holder.setText(R.id.tv_pai_content, mEntity.getContent());
        // The listener is set again on every bind and replaces any earlier one. It reads the link
        // from mEntity at tap time.
        holder.getConvertView().setOnClickListener(v -> JumpUtil.jump(mContext, mEntity.getDirect(), 0));
    }
}
