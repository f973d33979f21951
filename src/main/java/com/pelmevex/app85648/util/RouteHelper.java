package com.pelmevex.app85648.util;

import android.content.Context;

/** Opens an in-app link through the app's link dispatcher. */
public class RouteHelper {

    public static void route(Context context, String url, boolean needLogin) {
        // Dispatch and the handling of needLogin are left to ChannelUtils.
        ChannelUtils.route(context, url, needLogin);
    }
}
