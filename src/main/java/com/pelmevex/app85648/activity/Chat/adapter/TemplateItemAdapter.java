/*
 * Lists ServicePushTemplateEntity.Setting entries in a RecyclerView, one unstyled TextView a row
 * built in code; setData swaps the whole list and redraws it.
 */
package com.pelmevex.app85648.activity.Chat.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qianfanyun.base.entity.chat.ServicePushTemplateEntity;

import java.util.ArrayList;
import java.util.List;

/** The setting rows of a service account's template push: "label: value", one a row. */
public class TemplateItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private final List<ServicePushTemplateEntity.Setting> mData = new ArrayList<>();

    public TemplateItemAdapter(Context context) {
        mContext = context;
    }

    /**
     * The list is copied, so the caller may change its own afterwards; null leaves no rows.
     */
    public void setData(List<ServicePushTemplateEntity.Setting> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(mContext)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Key and value are joined with a full-width colon, so a setting with key 时间 and value
        // 10:00 shows as 时间：10:00.
        ServicePushTemplateEntity.Setting setting = mData.get(position);
        ((TextView) holder.itemView).setText(setting.getKey() + "：" + setting.getValue());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
