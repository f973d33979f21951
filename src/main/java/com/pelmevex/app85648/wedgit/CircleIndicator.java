/*
 * setViewPager builds one 6 dp dot per pager page, and select recolors every dot whenever the
 * pager reports a new page. setViewPager1 only reselects, using the current item modulo the dot
 * count, so it relies on dots already built by setViewPager.
 */
package com.pelmevex.app85648.wedgit;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.wangjing.utilslibrary.DensityUtil;

/** A row of dots, one per page of a ViewPager; the dot of the current page is highlighted. */
public class CircleIndicator extends LinearLayout {
    /**
     * ARGB: opaque white for the current page and about 40% white for the others.
     */
    private static final int SELECTED_COLOR = 0xFFFFFFFF, NORMAL_COLOR = 0x66FFFFFF;

    public CircleIndicator(Context context) {
        this(context, null);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setViewPager(ViewPager pager) {
        removeAllViews();
        // A pager with no adapter gets no dots.
        int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        int size = DensityUtil.dp2px(getContext(), 6), margin = DensityUtil.dp2px(getContext(), 3);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(margin, 0, margin, 0);
            addView(dot, params);
        }
        select(pager.getCurrentItem());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
    }

    /** Follows a cycling pager: its dots for the pages it wraps over (as many as setViewPager made). */
    public void setViewPager1(ViewPager pager) {
        // Example: with 3 dots and current item 7, dot 7 % 3 = 1 is lit. With no dots, max(1, 0)
        // avoids dividing by zero and the loop colors nothing.
        select(pager.getCurrentItem() % Math.max(1, getChildCount()));
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            // Each call gives every dot a new oval drawable. A position outside the dot range
            // leaves all dots in the unselected color.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? SELECTED_COLOR : NORMAL_COLOR);
            getChildAt(i).setBackground(dot);
        }
    }
}
