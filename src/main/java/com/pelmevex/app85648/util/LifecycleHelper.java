package com.pelmevex.app85648.util;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * One third-party sign-in started from a page: start() asks the platform (as the sign-in page does), release() when the
 * page goes drops the page so that nothing is started from it any more.
 */
public class LifecycleHelper {
    private final SHARE_MEDIA platform;
    private final Context context;
    private Activity activity;

    /** webAuth: ask through the platform's web page rather than its app (the stand-in SDK answers alike). */
    public LifecycleHelper(SHARE_MEDIA platform, Context context, boolean webAuth, Activity activity) {
        this.platform = platform;
        this.context = context;
        this.activity = activity;
    }

    public void start() {
        if (activity != null) {
            // Always asks as the sign-in page does (fromLogin true), whichever page made this
            // helper.
            ThirdLoginUtil.login(context, activity, platform, true);
        }
    }

    public void release() {
        // This cannot be undone: start does nothing from then on.
        activity = null;
    }
}
