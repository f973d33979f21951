/*
 * Pages through selected images in a ViewPager, each page a PhotoImageView created in code from
 * the entity's path. Single taps report the page position to an optional OnPreviewClickListener.
 */
package com.pelmevex.app85648.activity.photo.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.entity.photo.SelectImageEntity;
import com.pelmevex.app85648.photoview.PhotoImageView.PhotoImageView;

import e1.TapListener;

import java.util.List;

public class PreviewPhotoAdapter extends PagerAdapter {

    public List<SelectImageEntity> images;
    public OnPreviewClickListener listener;
    public Drawable placeholderDrawable;
    public Drawable backgroundDrawable;
    public Context context;

    public PreviewPhotoAdapter(Context context, Activity activity, List<SelectImageEntity> images) {
        this.context = context;
        this.images = images;

        // Both drawables are resolved once from the given context at construction.
        placeholderDrawable = ContextCompat.getDrawable(context, R.mipmap.preview_default);
        backgroundDrawable = ContextCompat.getDrawable(this.context, R.color.black);
    }

    @Override
    public int getCount() {
        return images.size();
    }

    /**
     * POSITION_NONE makes every notifyDataSetChanged destroy and recreate all pages, so edits to
     * images, such as a removal, show at once.
     */
    @Override
    public int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    public void setListener(OnPreviewClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull final ViewGroup container, final int position) {
        // The view is created directly, so this one instance is the page object returned to the
        // pager.
        PhotoImageView image = new PhotoImageView(container.getContext());
        image.setImagePath(images.get(position).getPath());
        // position is captured when the page is built. Because pages are rebuilt after data
        // changes, the index stays current. The listener field is read at tap time, so one set
        // later still receives taps.
        image.setOnTapListener(new TapListener() {
            @Override
            public void onTap() {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
        // An exception while adding the page is printed and not rethrown, and the view is still
        // returned.
        try {
            container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return image;
    }

    public interface OnPreviewClickListener {
        void onItemClick(int position);
    }
}
