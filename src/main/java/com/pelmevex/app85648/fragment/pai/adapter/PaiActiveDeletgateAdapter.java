/*
 * Builds a list for a virtual-layout RecyclerView and leaves all construction to its base class.
 * The hook for extra module types has an empty body.
 */
package com.pelmevex.app85648.fragment.pai.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app85648.base.module.BaseQfDelegateAdapter;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import java.util.List;

/** The activity tab's list: the server's info-flow modules, the built-in types only. */
public class PaiActiveDeletgateAdapter extends BaseQfDelegateAdapter {
    public PaiActiveDeletgateAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager) {
        super(context, pool, layoutManager);
    }

    /**
     * The empty body adds nothing to list for any item passed in, so only what the base class
     * builds is shown.
     */
    @Override
    public void appendModuleItem(List<QfModuleAdapter> list, ModuleItemEntity item) {
    }
}
