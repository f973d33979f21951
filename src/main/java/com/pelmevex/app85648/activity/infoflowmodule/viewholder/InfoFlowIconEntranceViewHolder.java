/*
 * Binds an icon-entrance entity to a nested grid. Each bind sets the shared recycled pool, a fresh
 * GridLayoutManager and a fresh IconEntranceItemAdapter. It then hands the items and this holder's
 * adapter position to that adapter.
 */
package com.pelmevex.app85648.activity.infoflowmodule.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.infoflowmodule.IconEntranceItemAdapter;
import com.pelmevex.app85648.entity.infoflowmodule.InfoFlowIconEntranceEntity;

/** The icon-entrance row: the module's icons in a grid of up to five columns. */
public class InfoFlowIconEntranceViewHolder extends RecyclerView.ViewHolder {
    private final RecyclerView mRecyclerView;

    public InfoFlowIconEntranceViewHolder(View view) {
        super(view);
        mRecyclerView = view.findViewById(R.id.recyclerView);
    }

    public void bind(Context context, InfoFlowIconEntranceEntity entity, RecyclerView.RecycledViewPool recycledViewPool) {
        int count = entity.items == null ? 0 : entity.items.size();
        mRecyclerView.setRecycledViewPool(recycledViewPool);
        // The span count is the item count clamped to 1..5: 3 items give 3 columns, 8 give 5, and
        // null or empty items give 1, since GridLayoutManager rejects a span count below one.
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, Math.max(1, Math.min(5, count))));
        IconEntranceItemAdapter adapter = new IconEntranceItemAdapter(context);
        mRecyclerView.setAdapter(adapter);
        adapter.setData(entity.items, getAdapterPosition());
    }
}
