package com.qianfanyun.base.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.pelmevex.app85648.base.retrofit.HostManager;

import config.AppConfig;

/**
 * The sign-in options this app is configured with.
 */
public class LoginConfigUtil {

    public static boolean isFindPasswordEnabled(Context context) {
        return AppConfig.hasFindPassword;
    }

    /** Whether the one-tap phone sign-in can be offered: its SDK here is a stand-in with nothing to sign in to. */
    public static boolean isOneClickLoginAvailable(Context context) {
        return false;
    }

    /** Opens the site's find-password page. */
    public static void jumpToFindPassword(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(HostManager.HOST + "wap/find-password")));
    }
}
