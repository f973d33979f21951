package com.pelmevex.app85648.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.pelmevex.app85648.activity.LoginActivity;
import com.pelmevex.app85648.activity.Pai.PaiPublishActivity;

/** Opening the screens the pai page leads to. */
public class IntentUtil {

    /** Opens a link (in-app or web) as a tap on it does. */
    public static void openUrl(Context context, String url, String title) {
        // title is not passed on. The false goes to ChannelUtils.openUrl as it stands.
        ChannelUtils.openUrl(context, url, false);
    }

    /** Opens the pai publisher, or the login first for a guest. */
    public static void openPublish(Activity activity) {
        // A guest only gets the login screen. This call opens nothing more once the login is done.
        if (!UserManager.getInstance().isLogin()) {
            activity.startActivity(new Intent(activity, LoginActivity.class));
        } else if (DisplayUtil.checkPublishAllowed(activity, 2)) {
            activity.startActivity(new Intent(activity, PaiPublishActivity.class));
        }
    }
}
