package com.qianfanyun.qfui.recycleview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter;

import java.util.List;

/**
 * A list that pages: pulling down asks for page 1 again, scrolling to the end asks for the next page; the page
 * asked for is the one getmPage() tells while the request runs. A page shorter than the page size is the last.
 */
public class PullRefreshRecycleView extends SwipeRefreshLayout {
    private final RecyclerView mRecyclerView;
    private BaseQuickAdapter<?, ?> mQuickAdapter;
    private OnPageRequestListener mPageRequestListener;
    /**
     * Starts at 1; a refresh or resetPage() puts it back to 1.
     */
    private int mPage = 1;
    private int mPageSize = 10;
    private boolean mLoadMoreEnabled = true;
    private boolean mLoadingMore;
    /**
     * Set when a page came back shorter than mPageSize; stops load-more until resetPage().
     */
    private boolean mAllLoaded;

    public PullRefreshRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(mRecyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets before asking, so getmPage() tells 1 while the refresh runs.
                resetState();
                resetPage();
                if (mPageRequestListener != null) {
                    // Stays on until addData() or resetState(), and blocks load-more meanwhile.
                    setRefreshing(true);
                    mPageRequestListener.onPageRequest(mPage, mPageSize);
                }
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Asks only when scrolling down reaches the bottom with no load-more, refresh or
                // last page in the way; the mLoadingMore check keeps further scroll events at the
                // end from asking again.
                if (dy > 0 && mLoadMoreEnabled && !mLoadingMore && !mAllLoaded && !isRefreshing() && mPageRequestListener != null
                        && !recyclerView.canScrollVertically(1)) {
                    // The page moves forward before the request, so getmPage() names the page
                    // asked for; showLoadMoreFailed() moves it back.
                    mLoadingMore = true;
                    mPage++;
                    mPageRequestListener.onPageRequest(mPage, mPageSize);
                }
            }
        });
    }

    public RecyclerView getRecycleView() {
        return mRecyclerView;
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    public void bindAdapter(RecyclerView.Adapter<?> adapter) {
        setAdapter(adapter);
    }

    public void setUp(BaseQuickAdapter<?, ?> adapter, OnPageRequestListener pageRequestListener) {
        mQuickAdapter = adapter;
        setAdapter(adapter);
        mPageRequestListener = pageRequestListener;
    }

    /** The rows of the page asked for: page 1 replaces the list, a later page goes after it. */
    @SuppressWarnings("unchecked")
    public void addData(List<?> rows) {
        // Writes into the adapter's own list, so setUp() must have run first.
        List<Object> data = (List<Object>) mQuickAdapter.getData();
        if (mPage == 1) {
            data.clear();
        }
        data.addAll(rows);
        mQuickAdapter.notifyDataSetChanged();
        // With page size 10, a page of 7 rows or an empty page is the last; a full page of 10
        // leaves load-more on.
        mAllLoaded = rows.size() < mPageSize;
        resetState();
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        mRecyclerView.addItemDecoration(decoration);
    }

    public void notifyDataSetChanged() {
        if (mRecyclerView.getAdapter() != null) {
            mRecyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    public PullRefreshRecycleView enablePullRefresh(boolean enable) {
        // Disabling the layout stops only the pull gesture; load-more is set apart by
        // enableLoadMore().
        setEnabled(enable);
        return this;
    }

    public PullRefreshRecycleView enableLoadMore(boolean enable) {
        mLoadMoreEnabled = enable;
        return this;
    }

    /**
     * Applies to the next request and the next last-page check.
     */
    public void setmPageSize(int pageSize) {
        mPageSize = pageSize;
    }

    public int getmPage() {
        return mPage;
    }

    public void resetPage() {
        mPage = 1;
        mAllLoaded = false;
    }

    /** Ends a running refresh or load-more, so the next pull or scroll to the end asks again. */
    public void resetState() {
        setRefreshing(false);
        mLoadingMore = false;
    }

    /** Starts over from page 1. */
    public void startRefresh() {
        // Asks for nothing itself; the caller requests page 1.
        resetState();
        resetPage();
    }

    /** The next page failed: it stays the next page to ask for. */
    public void showLoadMoreFailed() {
        // Only a page moved forward by load-more is stepped back, and page 1 never goes below 1.
        if (mLoadingMore && mPage > 1) {
            mPage--;
        }
        mLoadingMore = false;
    }

    public interface OnPageRequestListener {
        void onPageRequest(int page, int pageSize);
    }
}
