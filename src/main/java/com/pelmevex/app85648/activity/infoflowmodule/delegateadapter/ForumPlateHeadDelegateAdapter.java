/*
 * Holds the head modules of a forum plate page in a BaseQfDelegateAdapter. setData replaces the
 * module items in a single call. cleanData clears them, passes the module list to refreshModules
 * and redraws.
 */
package com.pelmevex.app85648.activity.infoflowmodule.delegateadapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app85648.base.module.BaseQfDelegateAdapter;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import java.util.List;

/**
 * The head modules of a forum plate page (above its tabs): the built-in module types only.
 */
public class ForumPlateHeadDelegateAdapter extends BaseQfDelegateAdapter {
    public ForumPlateHeadDelegateAdapter(Context context, RecyclerView.RecycledViewPool viewPool, VirtualLayoutManager layoutManager) {
        super(context, viewPool, layoutManager);
    }

    /**
     * Leaves the list unchanged, so this adapter builds no module adapters beyond those its base
     * class makes.
     */
    @Override
    public void appendModuleItem(List<QfModuleAdapter> list, ModuleItemEntity item) {
    }

    public void setData(List<ModuleItemEntity> itemList) {
        setModuleItems(itemList);
    }

    public void cleanData() {
        clearModules();
        refreshModules(getModuleList());
        notifyDataSetChanged();
    }
}
