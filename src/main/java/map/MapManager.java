package map;

import android.content.Context;

import com.pelmevex.app85648.R;

import app.map.AmapDelegate;
import mapbase.MapDelegate;

/**
 * The map SDK chosen by the lbs_type resource (gaode, baidu or huawei), set up with its key.
 */
public class MapManager {
    private static final MapManager INSTANCE = new MapManager();
    private String mKey;
    private boolean mPoiCache;
    private MapDelegate mDelegate;

    public static MapManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String key, boolean poiCacheOpen) {
        mKey = key;
        mPoiCache = poiCacheOpen;
        // Only gaode gets a delegate. For baidu or huawei mDelegate stays null, so callers must
        // check getMapDelegate.
        if ("gaode".equals(context.getString(R.string.lbs_type))) {
            // Calling init again replaces the delegate with a new, newly initialised one.
            mDelegate = new AmapDelegate();
            mDelegate.init(context, key, true);
        }
    }

    /** The chosen SDK's delegate: the AMap one for gaode; null before init and for SDKs not in this build. */
    public MapDelegate getMapDelegate() {
        return mDelegate;
    }
}
