/*
 * On each downward scroll, reads the last visible position from the layout manager and leaves the
 * decision to the callback's state checks. The callback owns all loading state, and this listener
 * keeps none of its own.
 */
package com.qianfanyun.base.wedgit.PreLoader;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import loadmore.LoadMoreCallback;

/** Asks for the next page when a scroll down brings the last rows (less the preload count) into view (lists and staggered grids). */
public class RecyclerViewMoreLoader extends RecyclerView.OnScrollListener {
    private final LoadMoreCallback mCallback;

    public RecyclerViewMoreLoader(LoadMoreCallback callback) {
        mCallback = callback;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // Upward and zero scrolls return at once. Layout passes report zero, so they never trigger
        // a load.
        if (dy <= 0) {
            return;
        }
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        int last;
        // GridLayoutManager extends LinearLayoutManager and takes this branch too.
        if (manager instanceof LinearLayoutManager) {
            last = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        } else if (manager instanceof StaggeredGridLayoutManager) {
            // A staggered grid reports one last position per span, and the largest counts. Spans
            // ending at 5, 7 and 6 give 7.
            last = -1;
            for (int position : ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(null)) {
                last = Math.max(last, position);
            }
        } else {
            // Any other layout manager never loads more.
            return;
        }
        // With 20 items and a preload count of 3 the threshold is 20 - 1 - 3 = 16. Reaching
        // position 16 or later loads the next page, but only if all four callback checks also
        // pass.
        if (last >= manager.getItemCount() - 1 - mCallback.getPreloadCount() && mCallback.hasMore()
                && !mCallback.isLoading() && !mCallback.isLoadFailed() && mCallback.isLoadMoreEnabled()) {
            mCallback.onLoadMore();
        }
    }
}
