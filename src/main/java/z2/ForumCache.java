package z2;

import java.util.HashMap;
import java.util.Map;

/** Forum data kept while posts are open; dropped when the post closes or the user changes. */
public class ForumCache {
    private static final ForumCache INSTANCE = new ForumCache();
    private final Map<String, Object> mCache = new HashMap<>();
    /**
     * Only setNeedRefresh and reset change this flag; clear and reload leave it as it is.
     */
    private boolean mNeedRefresh;

    public static ForumCache getInstance() {
        return INSTANCE;
    }

    public void clear() {
        mCache.clear();
    }

    /** Back to the fresh state: no refresh pending. */
    public void reset() {
        mNeedRefresh = false;
    }

    /** Drops the cached data so that it is read again. */
    public void reload() {
        // This has the same effect as clear(): only the map is emptied, and the refresh flag is
        // kept.
        mCache.clear();
    }

    public void setNeedRefresh(boolean needRefresh) {
        mNeedRefresh = needRefresh;
    }
}
