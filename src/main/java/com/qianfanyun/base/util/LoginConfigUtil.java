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
        // Read from AppConfig only; the context is not used.
        return AppConfig.hasFindPassword;
    }

    /** Whether the one-tap phone sign-in can be offered: its SDK here is a stand-in with nothing to sign in to. */
    public static boolean isOneClickLoginAvailable(Context context) {
        // Always false, so every check built on it (one-tap and isSmsLoginEnabled) is false as
        // well.
        return false;
    }

    /** Opens the site's find-password page. */
    public static void jumpToFindPassword(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(HostManager.HOST + "wap/find-password")));
    }

    /** Whether the sign-in page offers the one-tap phone sign-in (else it offers the SMS-code sign-in). */
    public static boolean isSmsLoginEnabled(Context context) {
        return isOneClickLoginAvailable(context);
    }

    /**
     * Same answer as isOneClickLoginAvailable.
     */
    public static boolean isOneClickAvailable(Activity activity) {
        return isOneClickLoginAvailable(activity);
    }

    /**
     * Same answer as isFindPasswordEnabled.
     */
    public static boolean isForgetEnabled(Context context) {
        return isFindPasswordEnabled(context);
    }

    public static void openForgetPage(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(HostManager.HOST + "wap/find-password"));
        // Starting an activity from a context that is not an activity needs a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Same page as openForgetPage, opened from an activity, so no task flag is added.
     */
    public static void openForgetPassword(Activity activity) {
        jumpToFindPassword(activity);
    }
}
