/*
 * Contract through which base-library code reaches the app's navigation. QfRouter keeps the one
 * implementation the application installs, and its isInstance asks getRouterClass for the screen
 * class.
 */
package router;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.upload.DataCallback;

import com.qianfanyun.base.entity.MapAddressResultData;
import com.qianfanyun.base.router.QfRouterClass;

/**
 * What the app provides to base-library code that opens its screens and links.
 */
public interface RouterDelegate {
    void routeWithParams(Context context, int requestCode, String router, String params, String tipMsg, int anim, String source);

    void pickMapAddress(Context context, String lat, String lon, String poiTitle, boolean isSelectedSwitchEnable, String mapDocument,
                        DataCallback<MapAddressResultData> dataCallback);

    int route(Context context, String router, Boolean isGoLogin);

    /**
     * Returns an Intent instead of starting it, so the caller decides whether and how to launch
     * it.
     */
    Intent getRouteIntent(Context context, String routerParams, Bundle bundle);

    void routeForResult(Context context, String router, int requestCode, int anim);

    /**
     * QfRouter.isInstance treats a null return here as "no match" for the key.
     */
    Class getRouterClass(QfRouterClass qfRouterClass);
}
