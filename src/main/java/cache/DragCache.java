package cache;

import android.content.Context;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Lists in the order a user dragged them to, and pages' cached first pages, by key, kept for the app's run. */
public class DragCache {
    private static final DragCache INSTANCE = new DragCache();
    private final Map<String, Object> mLists = new ConcurrentHashMap<>();

    /**
     * All three accessors ignore the context and return the one instance.
     */
    public static DragCache from(Context context) {
        return INSTANCE;
    }

    public static DragCache get(Context context) {
        return INSTANCE;
    }

    public static DragCache getInstance(Context context) {
        return INSTANCE;
    }

    public void put(String key, ArrayList<?> list) {
        // Stores a copy, so later changes to the caller's list don't reach the cache.
        mLists.put(key, new ArrayList<>(list));
    }

    public void put(String key, Object value) {
        // Stored as given. A null key or value throws, since ConcurrentHashMap allows neither.
        mLists.put(key, value);
    }

    /** What the key holds, or null. */
    public Object getAsObject(String key) {
        return mLists.get(key);
    }

    public void remove(String key) {
        mLists.remove(key);
    }

    /** Lets go of the key's entry (the cache is held in memory only). */
    public void release(String key) {
        remove(key);
    }

    public void clear() {
        mLists.clear();
    }
}
