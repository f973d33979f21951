/*
 * Shows each photo in a square ImageView built in code and reports taps by position to the
 * listener set on it. The first photo is always loaded; every later one is loaded only when its
 * mask status is 3.
 */
package com.pelmevex.app85648.fragment.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app85648.R;
import com.qianfanyun.base.entity.my.PhotoInfoEntity;
import com.qianfanyun.base.util.ImageLoader;

import java.util.List;

/** A row of dating photos; a photo the viewer may not see (mask status other than 3, after the first) shows as a locked tile. */
public class HorizontalPhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private final List<PhotoInfoEntity> mPhotos;
    private OnPhotoClickListener mListener;

    public interface OnPhotoClickListener {
        void onPhotoClick(int position);
    }

    public HorizontalPhotoAdapter(Context context, List<PhotoInfoEntity> photos) {
        mContext = context;
        mPhotos = photos;
    }

    public void setOnPhotoClickListener(OnPhotoClickListener listener) {
        mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Converts 80 dp to pixels. At a density of 2 this is 160, giving a 160 by 160 tile with a
        // 16-pixel gap on its right.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, mContext.getResources().getDisplayMetrics());
        ImageView image = new ImageView(mContext);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        params.rightMargin = size / 10;
        image.setLayoutParams(params);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new RecyclerView.ViewHolder(image) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageView image = (ImageView) holder.itemView;
        PhotoInfoEntity photo = mPhotos.get(position);
        // Position 0 skips the mask check, so the first photo always shows.
        if (position > 0 && photo.getMaskStatus() != 3) {
            image.setImageResource(R.mipmap.icon_photo_locked);
        } else {
            ImageLoader.INSTANCE.loadImage(image, photo.getUrl());
        }
        // The listener is read at tap time, so one set after binding still receives taps.
        image.setOnClickListener(v -> {
            if (mListener != null) {
                // The position is read when the row is tapped rather than captured at bind, so it
                // follows later moves of the row.
                mListener.onPhotoClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mPhotos.size();
    }
}
