/*
 * Keeps its own copy of the chat entries and binds each one to a square ImageView created in code,
 * loading the avatar as a circle with Glide.
 */
package com.pelmevex.app85648.wedgit.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelmevex.app85648.entity.chat.ChatRecentlyEntity;

import java.util.ArrayList;
import java.util.List;

/** The avatars of the chats a share goes to, in a grid. */
public class ContactAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private final List<ChatRecentlyEntity> mData = new ArrayList<>();

    public ContactAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<ChatRecentlyEntity> data) {
        mData.clear();
        // The list is replaced, not merged; a null list throws here after the old rows are already
        // cleared.
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView avatar = new ImageView(mContext);
        // 36 dp in pixels, for example 108 at density 3.
        int size = (int) (36 * mContext.getResources().getDisplayMetrics().density);
        avatar.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        // An empty anonymous subclass, since RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(avatar) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ChatRecentlyEntity entity = mData.get(position);
        holder.itemView.setContentDescription(entity.getUserName());
        // Tying the load to the item view lets Glide drop the earlier request when the holder is
        // rebound to another entry.
        Glide.with(holder.itemView).load(entity.getUserAvatar()).circleCrop().into((ImageView) holder.itemView);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
