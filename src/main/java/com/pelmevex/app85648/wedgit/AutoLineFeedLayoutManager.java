/*
 * A layout manager that places every item on each layout pass, filling a line from left to right.
 * When an item does not fit, it wraps to a new line below the tallest item of the line before.
 * Scrolling is not overridden, so it does not scroll.
 */
package com.pelmevex.app85648.wedgit;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Lays items out left to right, starting a new line when the next one does not fit (tags). */
public class AutoLineFeedLayoutManager extends RecyclerView.LayoutManager {
    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Scraps the current views so the loop can take all of them back and place them again from
        // the start.
        detachAndScrapAttachedViews(recycler);
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineHeight = 0;
        int right = getWidth() - getPaddingRight();
        for (int i = 0; i < getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int width = getDecoratedMeasuredWidth(view);
            int height = getDecoratedMeasuredHeight(view);
            // Wraps only when the item overflows and is not already first on its line, so an item
            // wider than the row gets a line of its own. Example: with right at 300 and items 120,
            // 120 and 100 wide, the first two start at 0 and 120; since 240 + 100 > 300, the third
            // moves to the start of the next line.
            if (left + width > right && left > getPaddingLeft()) {
                left = getPaddingLeft();
                top += lineHeight;
                lineHeight = 0;
            }
            layoutDecorated(view, left, top, left + width, top + height);
            left += width;
            lineHeight = Math.max(lineHeight, height);
        }
    }
}
