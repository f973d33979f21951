/*
 * Shows a search box as a single row of view type 131. bindData writes the entity's title as the
 * hint text and lets a tap anywhere on the row follow the entity's link through JumpUtil.
 */
package com.qianfan.module.adapter.a_131;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.pelmevex.app85648.R;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowSearchEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;
import com.qianfanyun.base.util.JumpUtil;

/** A search box module (type 131): its hint; a tap opens the search page it links to. */
public class InfoFlowSearchAdapter extends QfModuleAdapter<InfoFlowSearchEntity, BaseView> {
    private final Context mContext;
    private final InfoFlowSearchEntity mEntity;

    public InfoFlowSearchAdapter(Context context, InfoFlowSearchEntity entity) {
        mContext = context;
        mEntity = entity;
    }

    @Override
    public InfoFlowSearchEntity getModuleData() {
        return mEntity;
    }

    @Override
    public int getItemCount() {
        // There is one row per module, so position passed to bindData is always 0 and unused.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 131;
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseView(LayoutInflater.from(mContext).inflate(R.layout.item_info_flow_search, parent, false));
    }

    @Override
    public void bindData(BaseView holder, int position, int offsetTotal) {
        holder.setText(R.id.tv_search_hint, mEntity.getTitle());
        // The link is read when the row is tapped, so the row follows whatever getDirect returns
        // at that moment.
        holder.getConvertView().setOnClickListener(v -> JumpUtil.jump(mContext, mEntity.getDirect(), 0));
    }
}
