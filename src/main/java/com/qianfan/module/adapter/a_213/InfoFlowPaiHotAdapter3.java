/*
 * Lists short posts, one row per entity in the given list, all with view type 213 and one layout.
 * bindData picks the entity at the row's position and fills the author, the text and a like label.
 * It also makes that row open the entity's own link.
 */
package com.qianfan.module.adapter.a_213;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.pelmevex.app85648.R;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowPaiEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;
import com.qianfanyun.base.util.JumpUtil;

import java.util.List;

/** The hot short posts, one a row (author, text, likes); a row opens the post's link. */
public class InfoFlowPaiHotAdapter3 extends QfModuleAdapter<List<InfoFlowPaiEntity>, BaseView> {
    private final Context mContext;
    private final List<InfoFlowPaiEntity> mList;

    public InfoFlowPaiHotAdapter3(Context context, List<InfoFlowPaiEntity> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public List<InfoFlowPaiEntity> getModuleData() {
        return mList;
    }

    @Override
    public int getItemCount() {
        // The row count follows the very list passed in. If that list changes elsewhere, the
        // adapter has to be notified before the next layout.
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 213;
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseView(LayoutInflater.from(mContext).inflate(R.layout.item_pai_hot, parent, false));
    }

    @Override
    public void bindData(BaseView holder, int position, int offsetTotal) {
        InfoFlowPaiEntity entity = mList.get(position);
        holder.setText(R.id.tv_pai_author, entity.getNickname());
        holder.setText(R.id.tv_pai_content, entity.getContent());
        // The liked string is chosen only when getIs_liked() is 1; any other value gives the plain
        // string. Both are formatted with the like count, so is_liked 1 and like_num 12 gives the
        // liked string filled with 12.
        holder.setText(R.id.tv_pai_like, mContext.getString(entity.getIs_liked() == 1 ? R.string.pai_liked : R.string.pai_like,
                entity.getLike_num()));
        // The lambda captures this row's entity, so a recycled holder gets a new target on each
        // bind.
        holder.getConvertView().setOnClickListener(v -> JumpUtil.jump(mContext, entity.getDirect(), 0));
    }
}
