// Stand-in for the AMap (Gaode) map SDK, which no registry serves: the map view (an empty view holding its AMap).
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final AMap mMap = new AMap();

    public MapView(Context context) {
        super(context);
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public AMap getMap() { return mMap; }

    public void onResume() {
    }

    public void onPause() {
    }

    /** Nothing native is held here to free. */
    public void onDestroy() {
    }
}
