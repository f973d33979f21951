/*
 * Renders each TagsData as a padded TextView. setData replaces the list. On bind, the tag's name
 * is shown, and its colour resource and background are applied only when a colour is set.
 */
package com.pelmevex.app85648.activity.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qianfanyun.base.entity.my.TagsData;
import com.wangjing.utilslibrary.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/** A user's dating tags, each in its own colour and background. */
public class TagsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private final List<TagsData> mTags = new ArrayList<>();

    public TagsAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<TagsData> tags) {
        mTags.clear();
        mTags.addAll(tags);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(mContext);
        // Padding is 6 dp top and bottom and 12 dp left and right.
        int pad = DensityUtil.dp2px(mContext, 6);
        view.setPadding(pad * 2, pad, pad * 2, pad);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TagsData tag = mTags.get(position);
        TextView view = (TextView) holder.itemView;
        view.setText(tag.getName());
        // A colour of 0 means no resource is set. The view then keeps its current colour and
        // background.
        if (tag.getTextColor() != 0) {
            // getTextColor holds a colour resource id, which getColor resolves, not a ready colour
            // value.
            view.setTextColor(mContext.getResources().getColor(tag.getTextColor()));
            view.setBackgroundResource(tag.getBackground());
        }
    }

    @Override
    public int getItemCount() {
        return mTags.size();
    }
}
