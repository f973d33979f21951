/*
 * Builds one 6 dp dot per page with setPageCount, then repaints every dot in setCurrent: white for
 * the current page, half-transparent white for the rest.
 */
package com.qfui.banner.indicator;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/** A row of dots, one per banner page; the current page's dot is white. */
public class NormalIndicator extends LinearLayout {

    public NormalIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setPageCount(int count) {
        removeAllViews();
        // The dot size is 6 dp, and each side margin is half of that; at a density of 2 that gives
        // 12 px dots with 6 px margins.
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams lp = new LayoutParams(size, size);
            lp.setMargins(size / 2, 0, size / 2, 0);
            addView(dot, lp);
        }
        setCurrent(0);
    }

    public void setCurrent(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            // Each call makes a new oval for every dot; a position outside the range leaves every
            // dot dim.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? Color.WHITE : 0x80FFFFFF);
            getChildAt(i).setBackground(dot);
        }
    }
}
