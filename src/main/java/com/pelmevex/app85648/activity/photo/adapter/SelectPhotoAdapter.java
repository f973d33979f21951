/*
 * Pages through image paths given as plain strings in a ViewPager, one PhotoImageView per path.
 * Single taps report the page position to an optional OnSelectClickListener.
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
import com.pelmevex.app85648.photoview.PhotoImageView.PhotoImageView;

import e1.TapListener;

import java.util.List;

public class SelectPhotoAdapter extends PagerAdapter {

    public List<String> paths;
    public OnSelectClickListener listener;
    public Drawable placeholderDrawable;
    public Drawable backgroundDrawable;
    public Activity activity;
    public Context context;

    public SelectPhotoAdapter(Context context, Activity activity, List<String> paths) {
        this.context = context;
        this.activity = activity;
        this.paths = paths;

        // Both drawables are resolved once from context at construction.
        placeholderDrawable = ContextCompat.getDrawable(context, R.mipmap.preview_default);
        backgroundDrawable = ContextCompat.getDrawable(this.context, R.color.black);
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    public void setListener(OnSelectClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull final ViewGroup container, final int position) {
        // Unlike PreviewPhotoAdapter, the view is built from the adapter's stored context rather
        // than the container's.
        PhotoImageView image = new PhotoImageView(this.context);
        image.setImagePath(paths.get(position));
        // listener is read at tap time, so a listener set after pages exist still receives taps.
        image.setOnTapListener(new TapListener() {
            @Override
            public void onTap() {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
        // Added at full size. The view itself is the page key matched by isViewFromObject and
        // removed in destroyItem.
        container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        return image;
    }

    public interface OnSelectClickListener {
        void onItemClick(int position);
    }

}
