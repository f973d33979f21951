/*
 * Shows a forum's thread types as a row of text tags built in code. Each bound tag takes its red
 * or grey color and selected state from its TypesBean's select flag. A tap sets select on the
 * tapped bean only, clears it on all others, refreshes the row and passes the type id to the
 * callback. The selection lives on the beans in the caller's list.
 */
package com.pelmevex.app85648.newforum.adapter;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wangjing.dbhelper.model.TypesBean;
import com.wangjing.utilslibrary.DensityUtil;

import java.util.List;

import app.upload.DataCallback;

/** The thread types of a forum as a row of tags; tapping one selects only it and reports its type id. */
public class TypesBeanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<TypesBean> mTypes;
    /**
     * Called on every tap, even on a tag already selected, with no null check.
     */
    private final DataCallback<Integer> mCallback;

    public TypesBeanAdapter(List<TypesBean> types, DataCallback<Integer> callback) {
        mTypes = types;
        mCallback = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView tag = new TextView(parent.getContext());
        int padding = DensityUtil.dp2px(parent.getContext(), 8);
        // Vertical padding is half the horizontal: 8dp at the sides, 4dp above and below.
        tag.setPadding(padding, padding / 2, padding, padding / 2);
        return new RecyclerView.ViewHolder(tag) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TypesBean type = mTypes.get(position);
        TextView tag = (TextView) holder.itemView;
        tag.setText(type.getTypename());
        tag.setSelected(type.select);
        tag.setTextColor(type.select ? Color.parseColor("#FF5A5A") : Color.parseColor("#666666"));
        tag.setOnClickListener(v -> {
            for (TypesBean each : mTypes) {
                // Compares by identity, so exactly one bean ends up selected even if two are
                // equal.
                each.setSelect(each == type);
            }
            notifyDataSetChanged();
            // Reported after the refresh, with the tapped bean's id.
            mCallback.getData(type.getTypeid());
        });
    }

    @Override
    public int getItemCount() {
        return mTypes.size();
    }
}
