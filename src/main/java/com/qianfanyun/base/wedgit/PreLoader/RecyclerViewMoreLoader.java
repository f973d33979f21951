package com.qianfanyun.base.wedgit.PreLoader;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import loadmore.LoadMoreCallback;

/** Asks for the next page when a scroll down brings the last rows (less the preload count) into view. */
public class RecyclerViewMoreLoader extends RecyclerView.OnScrollListener {
    private final LoadMoreCallback mCallback;

    public RecyclerViewMoreLoader(LoadMoreCallback callback) {
        mCallback = callback;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        if (dy <= 0 || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int last = manager.findLastVisibleItemPosition();
        if (last >= manager.getItemCount() - 1 - mCallback.getPreloadCount() && mCallback.hasMore()
                && !mCallback.isLoading() && !mCallback.isLoadFailed() && mCallback.isLoadMoreEnabled()) {
            mCallback.onLoadMore();
        }
    }
}
