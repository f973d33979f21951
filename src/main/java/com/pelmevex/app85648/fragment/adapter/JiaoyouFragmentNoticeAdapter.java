/*
 * A module adapter with a single row holding the announcement's content and a close button. The
 * entity is fixed at construction and is returned as the module data.
 */
package com.pelmevex.app85648.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.entity.home.DatingAnnouncementEntity;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import preferences.MiniProgramPreferences;

/** The notice pinned on top of the make-friends page; closing it keeps it away ("show_meet_notice"). */
public class JiaoyouFragmentNoticeAdapter extends QfModuleAdapter<DatingAnnouncementEntity, BaseView> {
    private final Context mContext;
    private final DatingAnnouncementEntity mEntity;

    public JiaoyouFragmentNoticeAdapter(Context context, DatingAnnouncementEntity entity) {
        mContext = context;
        mEntity = entity;
    }

    @Override
    public DatingAnnouncementEntity getModuleData() {
        return mEntity;
    }

    @Override
    public int getItemCount() {
        // Always one row, the notice, whatever the entity holds.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // A fixed view type marks the notice row within the module list.
        return 2108;
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseView(LayoutInflater.from(mContext).inflate(R.layout.item_jiaoyou_notice, parent, false));
    }

    @Override
    public void bindData(BaseView holder, int position, int offsetTotal) {
        ((TextView) holder.getView(R.id.tv_notice_jiaoyou)).setText(mEntity.content);
        holder.getView(R.id.tv_close_notice_jiaoyou).setOnClickListener(v -> {
            // The flag is stored before the row is hidden. The count stays 1, so the row keeps its
            // slot but takes no space.
            MiniProgramPreferences.getInstance().putBoolean("show_meet_notice", false);
            holder.itemView.setVisibility(View.GONE);
        });
    }
}
