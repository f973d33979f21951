/*
 * Lists bars as plain padded text views, each titled with the bar's name. setData replaces the
 * whole list and rebinds every row.
 */
package com.pelmevex.app85648.fragment.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app85648.entity.pai.PaiRecommendEntity;
import com.pelmevex.app85648.util.IntentUtil;

import java.util.ArrayList;
import java.util.List;

/** The pai page's hot bars in a row, their titles; a tap opens the bar's link. */
public class HotBarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<PaiRecommendEntity.DataEntity.BarEntity> data = new ArrayList<>();

    public HotBarAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<PaiRecommendEntity.DataEntity.BarEntity> bars) {
        // The bars are copied into the adapter's own list, so later changes to the caller's list
        // show only after another setData; a null list throws at addAll.
        data.clear();
        data.addAll(bars);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(context);
        // Padding is in pixels, not dp.
        view.setPadding(24, 8, 24, 8);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final PaiRecommendEntity.DataEntity.BarEntity bar = data.get(position);
        ((TextView) holder.itemView).setText(bar.name);
        // The tap uses the bar captured at bind time, so a rebound row opens its new bar.
        holder.itemView.setOnClickListener(v -> IntentUtil.openUrl(context, bar.direct, null));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
