/*
 * Shows the thread's attachment thumbnails for picking a cover. mSelected is the caller's list,
 * edited in place: a tap toggles an attachment within limit(), and a style change trims the list
 * from its end. After each change the listener gets that same live list, not a copy.
 */
package com.pelmevex.app85648.newforum.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app85648.R;
import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.base.util.ImageLoader;

import java.util.List;

/**
 * The thread's pictures and videos to pick its cover from; the style (CoverStyle) says how many may be picked: none,
 * one, three, or one video.
 */
public class SetCoverAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<CommonAttachEntity> mAttaches;
    /**
     * The caller sees the picks in this list even without a listener.
     */
    private final List<CommonAttachEntity> mSelected;
    private int mChooseStyle;
    /**
     * Optional; every call is guarded for null.
     */
    private SelectImagesChangeListener mListener;

    public interface SelectImagesChangeListener {
        void onChange(List<CommonAttachEntity> selected);
    }

    public SetCoverAdapter(List<CommonAttachEntity> attaches, int chooseStyle, List<CommonAttachEntity> selected) {
        mAttaches = attaches;
        mChooseStyle = chooseStyle;
        mSelected = selected;
    }

    public void setChangeListener(SelectImagesChangeListener listener) {
        mListener = listener;
    }

    /** A new style drops the picks beyond what it allows. */
    public void setChooseStyle(int style) {
        mChooseStyle = style;
        while (mSelected.size() > limit()) {
            // Drops from the end, so the earliest picks stay: three picks under style 1 keep only
            // the first.
            mSelected.remove(mSelected.size() - 1);
        }
        notifyDataSetChanged();
        if (mListener != null) {
            mListener.onChange(mSelected);
        }
    }

    private int limit() {
        // Style 2 allows 3 picks, style 0 allows none, and any other value allows 1.
        return mChooseStyle == 2 ? 3 : mChooseStyle == 0 ? 0 : 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_set_cover, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CommonAttachEntity attach = mAttaches.get(position);
        ImageView image = (ImageView) holder.itemView;
        // Falls back to the original image when there is no thumbnail.
        ImageLoader.INSTANCE.load(image, attach.getThumb_url() != null ? attach.getThumb_url() : attach.getOrigin_url());
        // Unpicked attachments show at half opacity.
        image.setAlpha(mSelected.contains(attach) ? 1f : 0.5f);
        image.setOnClickListener(v -> {
            if (mSelected.contains(attach)) {
                mSelected.remove(attach);
            } else if (mSelected.size() < limit()) {
                mSelected.add(attach);
            } else {
                // At the limit a tap on an unpicked attachment changes nothing and notifies no
                // one.
                return;
            }
            // Refreshes all rows so each one's opacity matches the new picks.
            notifyDataSetChanged();
            if (mListener != null) {
                mListener.onChange(mSelected);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mAttaches.size();
    }
}
