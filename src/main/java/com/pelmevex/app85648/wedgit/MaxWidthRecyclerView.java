/*
 * Caps the width that RecyclerView measures with at mMaxWidth while keeping the parent's measure
 * mode. setMaxWidth asks for a new layout so the cap applies right away.
 */
package com.pelmevex.app85648.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A list no wider than its maximum width (0: no limit). */
public class MaxWidthRecyclerView extends RecyclerView {
    private int mMaxWidth;

    public MaxWidthRecyclerView(Context context) {
        super(context);
    }

    public MaxWidthRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxWidth(int maxWidth) {
        mMaxWidth = maxWidth;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Example: with max 600, an EXACTLY 1000 spec becomes EXACTLY 600, while a 400 spec is
        // left as it is. A max of 0 or less turns the cap off.
        if (mMaxWidth > 0 && View.MeasureSpec.getSize(widthSpec) > mMaxWidth) {
            widthSpec = View.MeasureSpec.makeMeasureSpec(mMaxWidth, View.MeasureSpec.getMode(widthSpec));
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
