package com.pelmevex.app85648.wedgit;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** The pager of a page's ad pictures, shown one after another: with pager type 1 it turns to the next every few seconds, back to the first after the last. */
public class CyclePaiViewPager extends ViewPager {
    private static final long INTERVAL = 4000;
    private int itemCount;
    private int pagerType;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // With fewer than two items, or a pager type other than 1, the page stays. The
            // runnable still re-posts every 4 s until stopAutoScroll.
            if (itemCount > 1 && pagerType == 1) {
                // Example: with 3 items, page 2 moves to 0.
                setCurrentItem((getCurrentItem() + 1) % itemCount);
            }
            postDelayed(this, INTERVAL);
        }
    };

    public CyclePaiViewPager(Context context) {
        super(context);
    }

    public CyclePaiViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    /** 1: the pictures cycle; 0: one picture that stays. */
    public void setPagerType(int pagerType) {
        this.pagerType = pagerType;
    }

    public void startAutoScroll() {
        // Removing first means repeated starts keep only one pending runnable.
        removeCallbacks(next);
        postDelayed(next, INTERVAL);
    }

    public void stopAutoScroll() {
        removeCallbacks(next);
    }
}
