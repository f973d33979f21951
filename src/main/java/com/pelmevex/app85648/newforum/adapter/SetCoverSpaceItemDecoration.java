/*
 * Puts a fixed right gap, converted from dp to pixels once at construction, after every cover
 * except the last.
 */
package com.pelmevex.app85648.newforum.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wangjing.utilslibrary.DensityUtil;

/** A gap of the given dp after every cover but the last. */
public class SetCoverSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int mSpace;

    public SetCoverSpaceItemDecoration(Context context, int spaceDp) {
        mSpace = DensityUtil.dp2px(context, spaceDp);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // With 4 items, positions 0 to 2 get the gap and 3 gets none; a view being removed reports
        // position -1, so it also gets the gap.
        if (parent.getChildAdapterPosition(view) < state.getItemCount() - 1) {
            outRect.right = mSpace;
        }
    }
}
