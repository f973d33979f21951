/*
 * Adds the space below every row and, when includeFirst is set, above adapter position 0 too, so
 * the list's top edge gets the same gap as the gaps between rows.
 */
package com.pelmevex.app85648.wedgit;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Puts space below each row of a vertical list, and above the first one when includeFirst. */
public class LinearSpacesBottomItemDecoration extends RecyclerView.ItemDecoration {
    private final int mSpace;
    private final boolean mIncludeFirst;

    public LinearSpacesBottomItemDecoration(int space, boolean includeFirst) {
        mSpace = space;
        mIncludeFirst = includeFirst;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.bottom = mSpace;
        // A view being removed reports NO_POSITION (−1), so it never gets the top space.
        if (mIncludeFirst && parent.getChildAdapterPosition(view) == 0) {
            outRect.top = mSpace;
        }
    }
}
