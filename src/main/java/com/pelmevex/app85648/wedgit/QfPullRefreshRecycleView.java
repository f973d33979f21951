package com.pelmevex.app85648.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app85648.base.module.BaseQfDelegateAdapter;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.wedgit.LoadingView;

/**
 * A paged module list: pulling down asks for page 1 again, scrolling to the end while the footer offers more
 * asks for the next page, and tapping the retry footer asks for the failed page again.
 */
public class QfPullRefreshRecycleView extends SwipeRefreshLayout {
    /**
     * Footer states handed to the adapter; only these two are set here.
     */
    private static final int FOOTER_LOADING = 1103, FOOTER_RETRY = 1106;
    private final RecyclerView mRecyclerView;
    private final VirtualLayoutManager mLayoutManager;
    private BaseQfDelegateAdapter mAdapter;
    private LoadingView mLoadingView;
    private OnRefreshOrLoadMoreListener mListener;
    /**
     * Pages count from 1. This holds the page last asked for, and results are handled against it.
     */
    private int mPage = 1;
    private String mEmptyText;
    private boolean mEmptyBack;
    private OnRefreshOrLoadMoreListener mRetryListener;

    public QfPullRefreshRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecyclerView = new RecyclerView(context);
        mLayoutManager = new VirtualLayoutManager(context);
        mRecyclerView.setLayoutManager(mLayoutManager);
        addView(mRecyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setOnRefreshListener(() -> {
            // A pull-down restarts at page 1, so loadSuccess replaces the rows instead of adding
            // to them.
            mPage = 1;
            request();
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Only a downward scroll that hits the bottom asks for more, and only while the
                // adapter reports load-more shown.
                if (dy > 0 && mAdapter != null && mAdapter.isLoadMoreShown() && !recyclerView.canScrollVertically(1)) {
                    // Incremented before the request, so after a failure mPage still names the
                    // failed page and retry asks for it again.
                    mPage++;
                    mAdapter.setFooterState(FOOTER_LOADING);
                    request();
                }
            }
        });
    }

    private void request() {
        if (mListener != null) {
            mListener.refrishOrLoadMore(mPage);
        }
    }

    public RecyclerView getRecycleView() {
        return mRecyclerView;
    }

    public VirtualLayoutManager getmLayoutManager() {
        return mLayoutManager;
    }

    public int getmPage() {
        return mPage;
    }

    /** The cover that shows a failed first page. */
    public QfPullRefreshRecycleView setLoadingView(LoadingView loadingView) {
        mLoadingView = loadingView;
        return this;
    }

    public QfPullRefreshRecycleView setOnRefreshOrLoadMoreListener(OnRefreshOrLoadMoreListener listener) {
        mListener = listener;
        return this;
    }

    public void setAdapter(BaseQfDelegateAdapter adapter) {
        mAdapter = adapter;
        adapter.setFooterClickListener(state -> {
            // Only the retry footer reacts. mPage is left alone, so the same page is asked for
            // again.
            if (state == FOOTER_RETRY) {
                adapter.setFooterState(FOOTER_LOADING);
                request();
            }
        });
        mRecyclerView.setAdapter(adapter);
    }

    /** The page asked for arrived: page 1 replaces the rows, a later page goes after them. */
    public void loadSuccess(BaseEntity<ModuleDataEntity.DataEntity> entity) {
        setRefreshing(false);
        // setAdapter must have run first. Results are placed by mPage, which must not change
        // between request and result.
        if (mPage == 1) {
            mAdapter.setDataEntity(entity.getData());
        } else {
            mAdapter.addDataEntity(entity.getData());
        }
        mAdapter.updateFooter(entity);
        // The empty cover shows only for an empty first page, and only after setEmptyText or
        // setEmptyTip.
        if (mPage == 1 && mEmptyText != null && mLoadingView != null && mAdapter.getModuleList().isEmpty()) {
            mLoadingView.showEmpty(mEmptyBack, mEmptyText);
        }
    }

    /** A failed first page shows on the loading cover; a failed later page stays the next to ask, behind the retry footer. */
    public void loadFailed(int code) {
        setRefreshing(false);
        if (mPage == 1) {
            if (mLoadingView != null) {
                mLoadingView.showFailed(code);
            }
        } else {
            mAdapter.setFooterState(FOOTER_RETRY);
        }
    }

    /** As loadSuccess. */
    public void handleSuccess(BaseEntity<ModuleDataEntity.DataEntity> entity) {
        loadSuccess(entity);
    }

    /** As loadFailed. */
    public void handleFailure(int code) {
        loadFailed(code);
    }

    /** The pull-to-refresh spinner goes away. */
    public void finishRefreshOrLoadMore() {
        setRefreshing(false);
    }

    /** The next request asks for the first page. */
    public void resetPage() {
        mPage = 1;
    }

    public interface OnRefreshOrLoadMoreListener {
        void refrishOrLoadMore(int page);
    }

    /** The text the loading cover shows when the first page is empty (with the cover's back button when asked). */
    public QfPullRefreshRecycleView setEmptyText(String text) {
        mEmptyText = text;
        return this;
    }

    public QfPullRefreshRecycleView setEmptyTip(String text, boolean showBack) {
        mEmptyBack = showBack;
        return setEmptyText(text);
    }

    public QfPullRefreshRecycleView setRefreshEnabled(boolean enabled) {
        // Disabling the layout turns off only the pull-down gesture; load-more on scroll still
        // works.
        setEnabled(enabled);
        return this;
    }

    /** Told the page to ask again when a failed page is tapped. */
    public QfPullRefreshRecycleView setOnRetryListener(OnRefreshOrLoadMoreListener listener) {
        mRetryListener = listener;
        return this;
    }

    /** As loadFailed, with a tap on the failed first page asking again. */
    public void showFailed(int code) {
        loadFailed(code);
        // Only a failed first page gets the tap listener; a failed later page relies on the retry
        // footer.
        if (mPage == 1 && mLoadingView != null && mRetryListener != null) {
            mLoadingView.setOnFailedClickListener(v -> {
                mLoadingView.showLoading(false);
                // The tap asks mRetryListener, not mListener.
                mRetryListener.refrishOrLoadMore(mPage);
            });
        }
    }

    public void scrollToTop() {
        // Resets mPage without asking; a following load-more then asks for page 2.
        mRecyclerView.scrollToPosition(0);
        mPage = 1;
    }
}
