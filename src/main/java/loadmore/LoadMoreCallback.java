package loadmore;

/**
 * What a list's scroll loader asks its screen: whether to load the next page, and to load it. Screens name the
 * preload count, the switch and the load either way (getPreloadCount/getPreloadThreshold, isLoadMoreEnabled/
 * isAutoLoadEnabled, onLoadMore/loadMore).
 */
public interface LoadMoreCallback {
    boolean isLoading();

    /** How many rows before the end the next page is asked for. */
    default int getPreloadCount() {
        // Screens may override either name; overriding only getPreloadThreshold still reaches the
        // loader through this default.
        return getPreloadThreshold();
    }

    default int getPreloadThreshold() {
        return 0;
    }

    default boolean isLoadFailed() {
        return false;
    }

    default boolean isLoadMoreEnabled() {
        return isAutoLoadEnabled();
    }

    default boolean isAutoLoadEnabled() {
        // With no override, loading more is on.
        return true;
    }

    boolean hasMore();

    default void onLoadMore() {
        // A screen that overrides neither onLoadMore nor loadMore loads nothing.
        loadMore();
    }

    default void loadMore() {
    }
}
