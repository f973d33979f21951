/*
 * Shows each badge group's name in a TextView built in code with the blue label background.
 * setData replaces the adapter's own copy and rebinds all chips.
 */
package com.pelmevex.app85648.activity.My.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app85648.R;
import com.qianfanyun.base.entity.my.UserTagEntity;

import java.util.ArrayList;
import java.util.List;

/** A user's auth badges, one chip each. */
public class PersonLevelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    /**
     * The adapter's own copy, which the constructor fills through setData.
     */
    private final List<UserTagEntity.GroupsBean> mGroups = new ArrayList<>();

    public PersonLevelAdapter(Context context, List<UserTagEntity.GroupsBean> groups) {
        mContext = context;
        setData(groups);
    }

    public void setData(List<UserTagEntity.GroupsBean> groups) {
        mGroups.clear();
        // A null list is taken as empty and leaves no chips.
        if (groups != null) {
            mGroups.addAll(groups);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView chip = new TextView(mContext);
        chip.setBackgroundResource(R.drawable.label_selected_15bfff);
        // These are raw pixels, not dp.
        chip.setPadding(12, 4, 12, 4);
        return new RecyclerView.ViewHolder(chip) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(mGroups.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return mGroups.size();
    }
}
