/*
 * Shows a list of ServicePushMixedEntity items as plain text rows built in code, each row showing
 * the entity's title, and a tap hands the entity's getDirect() value to ChannelUtils.openDirect.
 * Callers replace the whole list through setData, and can add the nested ItemDivider to draw a
 * one-pixel line under each visible row.
 */
package com.pelmevex.app85648.activity.Chat.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app85648.util.ChannelUtils;
import com.qianfanyun.base.entity.chat.ServicePushMixedEntity;

import java.util.ArrayList;
import java.util.List;

/** The articles of a service account's mixed push after the top one, one a row; a tap opens the article's link. */
public class MixedItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private final List<ServicePushMixedEntity> mData = new ArrayList<>();

    public MixedItemAdapter(Context context) {
        mContext = context;
    }

    /**
     * Copies the items into the adapter's own list, so later changes to the caller's list are not
     * seen here; null clears the rows, and notifyDataSetChanged rebinds every row.
     */
    public void setData(List<ServicePushMixedEntity> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView text = new TextView(mContext);
        // Padding is in pixels, so rows look tighter on denser screens.
        text.setPadding(16, 12, 16, 12);
        return new RecyclerView.ViewHolder(text) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ServicePushMixedEntity entity = mData.get(position);
        ((TextView) holder.itemView).setText(entity.getTitle());
        // The listener is set on every bind, so a recycled row opens the item it now shows, not
        // the one it showed before.
        holder.itemView.setOnClickListener(v -> ChannelUtils.openDirect(mContext, entity.getDirect(), false));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /** A thin line under each row. */
    public static class ItemDivider extends RecyclerView.ItemDecoration {
        private final Paint mPaint = new Paint();

        public ItemDivider(Context context) {
            mPaint.setColor(Color.parseColor("#EEEEEE"));
        }

        @Override
        public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                // Draws from one pixel above the child's bottom edge down to that edge, across its
                // full width, after the children are drawn, so the line sits on top of the row.
                canvas.drawRect(child.getLeft(), child.getBottom() - 1, child.getRight(), child.getBottom(), mPaint);
            }
        }
    }
}
