/*
 * Wraps ViewPager with an adapter that inflates one layout per item and hands it to a ViewBinder.
 * The Runnable mNext advances the page and re-posts itself every 3 s, from startLoop until
 * stopLoop or until the lifecycle given to create reaches ON_DESTROY. create must run before
 * setIndicator, which reads the page count once.
 */
package com.qfui.banner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.qfui.banner.indicator.NormalIndicator;

import java.util.List;

/** Pages built from one layout per item; while looping it turns to the next page every 3 s, and stops when its owner is destroyed. */
public class BannerViewPager extends ViewPager {
    private static final long INTERVAL = 3000;
    /**
     * Re-posts itself even when there are fewer than two pages, so the loop keeps running until
     * stopLoop.
     */
    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            int count = getAdapter() == null ? 0 : getAdapter().getCount();
            if (count > 1) {
                // The index wraps around; with 3 pages, page 2 moves to page 0.
                setCurrentItem((getCurrentItem() + 1) % count);
            }
            postDelayed(this, INTERVAL);
        }
    };

    public interface ViewBinder<T> {
        void bind(View holder, T data, int position);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public <T> BannerViewPager create(Lifecycle lifecycle, List<T> items, int layoutId, ViewBinder<T> binder) {
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View view = LayoutInflater.from(container.getContext()).inflate(layoutId, container, false);
                binder.bind(view, items.get(position), position);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // The observer stops the loop on destroy so no posted step outlives the owner; it does not
        // start the loop, which startLoop does.
        lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                stopLoop();
            }
        });
        return this;
    }

    public void setIndicator(NormalIndicator indicator) {
        // The dot count is taken now, so pages added to the list later don't get dots.
        indicator.setPageCount(getAdapter() == null ? 0 : getAdapter().getCount());
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setCurrent(position);
            }
        });
    }

    public void startLoop() {
        // Stopping first makes sure only one step is ever pending, even if startLoop is called
        // twice.
        stopLoop();
        postDelayed(mNext, INTERVAL);
    }

    public void stopLoop() {
        removeCallbacks(mNext);
    }
}
