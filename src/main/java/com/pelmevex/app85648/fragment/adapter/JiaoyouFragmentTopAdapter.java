/*
 * Builds the top section of the dating page from module feed items, adding a notice adapter as an
 * extra for feed type 2108 when the show_meet_notice preference allows it; removeNoticeAdapter
 * takes such a notice out again.
 */
package com.pelmevex.app85648.fragment.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app85648.entity.home.DatingAnnouncementEntity;
import com.qianfan.module_delegate_adapter.BaseQfDelegateAdapter;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import java.util.List;

import preferences.MiniProgramPreferences;

public class JiaoyouFragmentTopAdapter extends BaseQfDelegateAdapter {
    public JiaoyouFragmentTopAdapter(Context mContext, RecyclerView.RecycledViewPool viewPool, VirtualLayoutManager layoutManager) {
        super(mContext, viewPool, layoutManager);
    }

    @Override
    public void addExtraSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity feedEntity) {
        // The preference defaults to true, so the notice is added unless it has been set to false.
        if (MiniProgramPreferences.getInstance().getBoolean("show_meet_notice", true)) {  // 交友置顶公告
            if (feedEntity.getType() == 2108) {
                DatingAnnouncementEntity entity = BaseQfDelegateAdapter.getInfoFlowEntity(feedEntity.getData(), DatingAnnouncementEntity.class);
                if (entity != null) {
                    adapters.add(new JiaoyouFragmentNoticeAdapter(mContext, entity));
                }
            }
        }
    }

    /**
     * 删除交友公告
     */
    public void removeNoticeAdapter() {

        // 提取公告: 最多有一条
        List findAdaptersByType = findAdaptersByType(JiaoyouFragmentNoticeAdapter.class);
        // Only the first match is removed, so any further notice adapters would remain.
        if (findAdaptersByType != null && findAdaptersByType.size() > 0) {
            removeQfAdapter((QfModuleAdapter) findAdaptersByType.get(0));
        }

    }
}
