package com.pelmevex.app85648.activity.infoflowmodule.delegateadapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app85648.base.module.BaseQfDelegateAdapter;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import java.util.List;

/**
 * The info-flow list of the discovery page, the home forum pages and a user's own posts and replies: the head and
 * feed modules of each page (the built-in module types), one page after another, with the footer.
 */
public class InfoFlowDelegateAdapter extends BaseQfDelegateAdapter {

    public InfoFlowDelegateAdapter(Context context, RecyclerView.RecycledViewPool viewPool, VirtualLayoutManager layoutManager) {
        super(context, viewPool, layoutManager);
    }

    /**
     * Adds nothing, so only the built-in module types of a page get rows.
     */
    @Override
    public void appendModuleItem(List<QfModuleAdapter> list, ModuleItemEntity item) {
    }

    /** Appends the modules of one more page. */
    public void addData(ModuleDataEntity.DataEntity data) {
        // A null page adds nothing and leaves the current modules as they are.
        if (data != null) {
            addDataEntity(data);
        }
    }

    /** Replaces the modules with those of a first page. */
    public void setData(ModuleDataEntity.DataEntity data) {
        // Clearing comes first, so a null first page leaves no modules rather than the old ones.
        clearModules();
        addData(data);
    }

    public void cleanDataWithNotify() {
        clearModules();
        // Refreshing on the emptied list before the full redraw leaves no old row on screen.
        refreshModules(moduleList);
        notifyDataSetChanged();
    }

    /** Another page may be asked for while the footer offers one. */
    public boolean canLoadMore() {
        return isLoadMoreShown();
    }
}
