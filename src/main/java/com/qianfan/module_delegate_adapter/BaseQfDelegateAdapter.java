package com.qianfan.module_delegate_adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import java.util.List;

/**
 * The app's module list adapter (com.pelmevex.app85648.base.module.BaseQfDelegateAdapter) under the hooks its subclasses
 * here use: addExtraSingleData adds the subclass's own module for an item, needCommonAdapter says whether the built-in
 * module types are made for the items too, and an OnFooterClickListener hears taps on the footer.
 */
public abstract class BaseQfDelegateAdapter extends com.pelmevex.app85648.base.module.BaseQfDelegateAdapter {

    public BaseQfDelegateAdapter(Context context, RecyclerView.RecycledViewPool recycledViewPool, VirtualLayoutManager layoutManager) {
        super(context, recycledViewPool, layoutManager);
    }

    @Override
    public void appendModuleItem(List<QfModuleAdapter> list, ModuleItemEntity item) {
        // Each item gets only the subclass's own module here. Built-in ones depend on
        // needCommonAdapter.
        addExtraSingleData(list, item);
    }

    public abstract void addExtraSingleData(List<QfModuleAdapter> list, ModuleItemEntity item);

    @Override
    public boolean isModuleEnabled() {
        return needCommonAdapter();
    }

    /**
     * Subclasses return false to show only the modules they add themselves.
     */
    public boolean needCommonAdapter() {
        return true;
    }

    /**
     * Empty, so subclass listeners fit the base class's FooterClickListener.
     */
    public interface OnFooterClickListener extends FooterClickListener {
    }

    public void setOnFooterClickListener(OnFooterClickListener listener) {
        setFooterClickListener(listener);
    }
}
