/*
 * Extends the library's quick adapter with a position-based row click listener, plus list
 * replacement and removal that work directly on its mData list. Each bind reattaches the click
 * handler to the row view.
 */
package com.qianfanyun.base.wedgit.BaseRecyclerViewAdapterHelper;

import androidx.annotation.NonNull;

import com.qianfanyun.qfui.recycleview.adapter.BaseViewHolder;

import java.util.List;

/** The one-type-argument quick adapter: rows bound by convert, a row click listener, and list replacement and removal. */
public abstract class BaseQuickAdapter<T> extends com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter<T, BaseViewHolder> {
    /**
     * Null until it is set, and clicks are ignored while it is null.
     */
    private OnRecyclerViewItemClickListener mItemClickListener;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(android.view.View view, int position);
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void setNewData(List<T> data) {
        // The rows are copied into the adapter's own list rather than holding the caller's list,
        // and null leaves the list empty.
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void remove(int position) {
        // The position must be a valid index, or the list throws before any notification is sent.
        mData.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The position is read at click time, because the bound position goes stale after inserts
        // and removals. A negative value means the row is no longer in the adapter, so the click
        // is dropped.
        holder.itemView.setOnClickListener(v -> {
            if (mItemClickListener != null && holder.getAdapterPosition() >= 0) {
                mItemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }
}
