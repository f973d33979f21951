package com.qianfanyun.base.module.base;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import lib.layout.virtual.core.ModuleLayoutHelper;
import lib.layout.virtual.core.helper.LinearModuleLayoutHelper;

/**
 * One info-flow module inside a vlayout DelegateAdapter: T is the module's entity, and each bind
 * gets the row's position inside the module and its position in the whole list.
 */
public abstract class QfModuleAdapter<T, VH extends RecyclerView.ViewHolder> extends DelegateAdapter.Adapter<VH> {
    /** The row (line) of the page this module was configured for. */
    public int line;

    /**
     * Returns this, so it chains after the constructor.
     */
    public QfModuleAdapter<T, VH> setLine(int line) {
        this.line = line;
        return this;
    }

    public abstract T getModuleData();

    /**
     * The default is LinearModuleLayoutHelper; a module needing another layout overrides this.
     */
    public ModuleLayoutHelper createLayoutHelper() {
        return new LinearModuleLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // The cast needs every helper from createLayoutHelper to also be a vlayout LayoutHelper,
        // or it throws ClassCastException.
        return (LayoutHelper) createLayoutHelper();
    }

    /** Binding needs the position in the whole list, so it is done in onBindViewHolderWithOffset. */
    @Override
    public void onBindViewHolder(VH holder, int position) {
    }

    @Override
    protected void onBindViewHolderWithOffset(VH holder, int position, int offsetTotal) {
        // Example: the third row of a module whose first row is at 10 binds with position 2 and
        // offsetTotal 12.
        bindData(holder, position, offsetTotal);
    }

    public abstract void bindData(VH holder, int position, int offsetTotal);
}
