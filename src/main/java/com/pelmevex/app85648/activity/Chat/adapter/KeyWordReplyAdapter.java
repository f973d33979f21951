/*
 * setData copies the replies into the adapter's own list and redraws. Each row is a plain TextView
 * showing a title, and a tap passes that row's content, not its title, to whichever listener is
 * set at the time.
 */
package com.pelmevex.app85648.activity.Chat.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qianfanyun.base.entity.chat.KeyWordReplyEntity;

import java.util.ArrayList;
import java.util.List;

/** The keyword replies a service account offers, one a row; a tap hands the reply's content to the listener. */
public class KeyWordReplyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface OnItemClickListener {
        void onItemClick(String content);
    }

    private final Context mContext;
    /**
     * setData empties this list and refills it, so later changes to the caller's list are not seen
     * here.
     */
    private final List<KeyWordReplyEntity> mData = new ArrayList<>();
    private OnItemClickListener mListener;

    public KeyWordReplyAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<KeyWordReplyEntity> data) {
        mData.clear();
        // A null list leaves the adapter empty.
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView text = new TextView(mContext);
        // The padding is in raw pixels, 8 above and 8 below.
        text.setPadding(0, 8, 0, 8);
        // An anonymous subclass, because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(text) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final KeyWordReplyEntity entity = mData.get(position);
        ((TextView) holder.itemView).setText(entity.getTitle());
        holder.itemView.setOnClickListener(v -> {
            // The listener is read at click time, so setting it after binding still works, and
            // with none set a tap is ignored.
            if (mListener != null) {
                mListener.onItemClick(entity.getContent());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
