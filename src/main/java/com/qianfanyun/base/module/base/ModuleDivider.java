/*
 * Adds a bottom gap at each boundary between two modules by adding up the adapters' item counts
 * into running end positions and matching the view's adapter position against each end.
 */
package com.qianfanyun.base.module.base;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.wangjing.utilslibrary.DensityUtil;

import java.util.List;

/** Leaves a gap below the last item of each module of a module list, except the last module. */
public class ModuleDivider extends RecyclerView.ItemDecoration {
    private final List<QfModuleAdapter> mAdapters;
    private final int mGap;

    public ModuleDivider(Context context, List<QfModuleAdapter> adapters) {
        mAdapters = adapters;
        // Converts 10 dp to pixels once, so the gap follows the screen density.
        mGap = DensityUtil.dp2px(context, 10);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int end = 0;
        // Stops before the last adapter, so nothing follows the final module; with counts 3 and 5,
        // end becomes 3, position 2 gets the gap and position 7 gets none.
        for (int i = 0; i < mAdapters.size() - 1; i++) {
            end += mAdapters.get(i).getItemCount();
            if (position == end - 1) {
                outRect.bottom = mGap;
                return;
            }
        }
    }
}
