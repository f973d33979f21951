/*
 * Shows the selected images as square thumbnails in a RecyclerView. It draws a border on the item
 * at selectedPosition and a mask over items whose entity is not chosen. The hosting screen drives
 * it through setImages and setSelectedPosition, both of which rebind every row, and learns of
 * thumbnail taps through OnRecyclerItemClickListener2.
 */
package com.pelmevex.app85648.activity.photo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.entity.photo.SelectImageEntity;

import e8.DisplayOptions;
import e8.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import config.AppConfig;

public class PreviewPhoto_RecyclerView_Adapter extends RecyclerView.Adapter<PreviewPhoto_RecyclerView_Adapter.ImageViewHolder> {
    public List<SelectImageEntity> images;
    public Context context;
    public OnRecyclerItemClickListener2 listener;
    /**
     * Index of the bordered thumbnail. It defaults to 0, so the first item is highlighted until it
     * is set.
     */
    public int selectedPosition;

    @Override
    public int getItemCount() {
        return null == images ? 0 : images.size();
    }

    /**
     * A null list is replaced with an empty one, so counting and binding work before setImages is
     * called.
     */
    public PreviewPhoto_RecyclerView_Adapter(Context context, List<SelectImageEntity> images) {
        this.context = context;
        if (null != images) {
            this.images = images;
        } else {
            this.images = new ArrayList<>();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, final int position) {
        String imagePath = images.get(position).getPath();
        // Holders are recycled, so both branches must set visibility. Otherwise a border or mask
        // left from an earlier row would remain.
        if (selectedPosition == position) {
            holder.getBorderView().setVisibility(View.VISIBLE);
        } else {
            holder.getBorderView().setVisibility(View.GONE);
        }

        if (!images.get(position).isChoose()) {
            holder.getTopMask().setVisibility(View.VISIBLE);
            holder.getTopMask().setBackground(ContextCompat.getDrawable(context, R.drawable.shape_previewphoto_adapter_item));
        } else {
            holder.getTopMask().setVisibility(View.GONE);
        }

        // Thumbnails are requested at 200 by 200, with the same placeholder image while loading
        // and on failure.
        ImageLoader.INSTANCE.displayImage(holder.getImage(), images.get(position).getPath(), DisplayOptions.Companion.showImageOnLoading(R.mipmap.pictures_no).showImageOnFail(R.mipmap.pictures_no).size(200, 200).build());
        // The handler captures the bind-time position. Changes made through setImages or
        // setSelectedPosition rebind all rows, which keeps that index current.
        holder.getImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.previewphoto_recyclerview_adapter_layout, parent, false);
        return new ImageViewHolder(inflate);
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public View topMask;
        public View borderView;

        public ImageViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.simpleDraweeView);
            topMask = view.findViewById(R.id.view_top);
            borderView = view.findViewById(R.id.view_biankuang);
            // 适配屏幕尺寸
            FrameLayout.LayoutParams lay = (FrameLayout.LayoutParams) image.getLayoutParams();
            // Each side is 14.4% of the screen width, e.g. 1080 px gives 155 px. The same params
            // object goes to the mask and border, so all three overlap exactly.
            lay.height = (int) (AppConfig.screenWidth * 0.144);
            lay.width = lay.height;
            image.setLayoutParams(lay);
            topMask.setLayoutParams(lay);
            borderView.setLayoutParams(lay);
        }

        public ImageView getImage() {
            return image;
        }

        public View getBorderView() {
            return borderView;
        }

        public View getTopMask() {
            return topMask;
        }
    }

    // 清空并设置新的项目列表
    public void setImages(List<SelectImageEntity> images) {
        // A null list is ignored and the current items stay.
        if (null != images) {
            this.images = images;
            notifyDataSetChanged();
        }
    }

    /**
     * Rebinding every row clears the old border and draws the new one.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public interface OnRecyclerItemClickListener2 {
        void onItemClick(int position);
    }

    public void setListener(OnRecyclerItemClickListener2 listener2) {
        listener = listener2;
    }
}
