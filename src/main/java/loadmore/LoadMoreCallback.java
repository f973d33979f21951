package loadmore;

/** What a list's scroll loader asks its screen: whether to load the next page, and to load it. */
public interface LoadMoreCallback {
    boolean isLoading();

    /** How many rows before the end the next page is asked for. */
    int getPreloadCount();

    boolean isLoadFailed();

    boolean hasMore();

    void onLoadMore();
}
