/*
 * Lists topics as padded text views. setData replaces the topics, and setCloseTopicsCover switches
 * every row between a grey background and none, rebinding all rows.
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

/** The pai page's recommended topics in a row, "#name#" each (without the cover when covers are closed); a tap opens the topic. */
public class TopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<PaiRecommendEntity.DataEntity.TopicsEntity> data = new ArrayList<>();
    /**
     * False by default, so rows start on the grey background.
     */
    private boolean closeTopicsCover;

    public TopicAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<PaiRecommendEntity.DataEntity.TopicsEntity> topics) {
        data.clear();
        data.addAll(topics);
        notifyDataSetChanged();
    }

    public void setCloseTopicsCover(boolean closeTopicsCover) {
        this.closeTopicsCover = closeTopicsCover;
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
        final PaiRecommendEntity.DataEntity.TopicsEntity topic = data.get(position);
        TextView view = (TextView) holder.itemView;
        view.setText("#" + topic.name + "#");
        // A color of 0 is fully transparent; otherwise the row gets an opaque light grey.
        view.setBackgroundColor(closeTopicsCover ? 0 : 0xFFEFEFEF);
        // The tap opens the link of the topic captured at bind time.
        view.setOnClickListener(v -> IntentUtil.openUrl(context, topic.direct, null));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
