/*
 * Shows ReadRecord titles in bare TextViews. setData replaces the adapter's own list and redraws
 * everything.
 */
package com.pelmevex.app85648.activity.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import novelrecord.ReadRecord;

/**
 * The books of the novel reading record, each by its title.
 */
public class NovelReadRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    /**
     * The adapter owns this list, so later changes to the caller's list are not seen until setData
     * is called again.
     */
    private final List<ReadRecord> mData = new ArrayList<>();

    public NovelReadRecordAdapter(Context context) {
        mContext = context;
    }

    /**
     * The list must not be null, because addAll of null throws.
     */
    public void setData(List<ReadRecord> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The TextView gets no layout params here, so the RecyclerView's layout manager supplies
        // its defaults.
        return new RecyclerView.ViewHolder(new TextView(mContext)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(mData.get(position).title);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
