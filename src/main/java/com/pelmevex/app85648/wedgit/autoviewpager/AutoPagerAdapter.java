package com.pelmevex.app85648.wedgit.autoviewpager;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Adapter of an AutoViewPager: with more than one real page it repeats them many times, so the
 * pager can keep scrolling forward from a start position in the middle; page i shows real page
 * i % getRealCount().
 */
public abstract class AutoPagerAdapter extends PagerAdapter {
    private static final int LOOPS = 1000;

    public abstract int getRealCount();

    @Override
    public int getCount() {
        int real = getRealCount();
        // 3 real pages give 3000; one page or none is not repeated.
        return real <= 1 ? real : real * LOOPS;
    }

    /** First page of the middle loop, so the pager can scroll both ways. */
    public int getStartPosition() {
        int real = getRealCount();
        // With 3 real pages this is 3 * 500 = 1500, and 1500 % 3 == 0, which is real page 0.
        return real <= 1 ? 0 : real * (LOOPS / 2);
    }
}
