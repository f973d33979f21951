package cache;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** Lists in the order a user dragged them to, kept for the app's run. */
public class DragCache {
    private static final DragCache INSTANCE = new DragCache();
    private final Map<String, ArrayList<?>> mLists = new HashMap<>();

    public static DragCache from(Context context) {
        return INSTANCE;
    }

    public void put(String key, ArrayList<?> list) {
        mLists.put(key, new ArrayList<>(list));
    }
}
