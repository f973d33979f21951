package map;

import android.content.Context;

/**
 * The map SDK chosen by the lbs_type resource (gaode, baidu or huawei), set up with its key.
 */
public class MapManager {
    private static final MapManager INSTANCE = new MapManager();
    private String mKey;
    private boolean mPoiCache;

    public static MapManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String key, boolean poiCacheOpen) {
        mKey = key;
        mPoiCache = poiCacheOpen;
    }
}
