package com.pelmevex.app85648.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.LoginActivity;
import com.pelmevex.app85648.newforum.activity.NewForumPublish2Activity;
import com.pelmevex.app85648.webviewlibrary.SystemWebviewActivity;
import com.qianfanyun.base.util.DeviceInfo;
import com.wangjing.utilslibrary.PlatformConfigUtil;

import config.AppSettings;
import dispatch.SchemeDispatcher;

/**
 * Opens the app's links: in-app links (app_name_pinyin://host?...) through the scheme dispatcher, web links in the web screen.
 */
public class ChannelUtils {

    /**
     * The screen a link opens, or null when it opens none (empty link, or a link the dispatcher handles by itself).
     */
    public static Intent getRouteIntent(Context context, String url, Bundle bundle) {
        // The text "null" counts as no link.
        if (TextUtils.isEmpty(url) || "null".equals(url)) {
            return null;
        }
        String scheme = Uri.parse(url).getScheme();
        // http and https match in any letter case; a "url" key in bundle overrides the link, since
        // it is added last.
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            Intent intent = new Intent(context, SystemWebviewActivity.class);
            intent.putExtra("url", url);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            return intent;
        }
        // The app's own scheme must match exactly; a link with no scheme opens nothing.
        if (context.getString(R.string.app_name_pinyin).equals(scheme)) {
            return SchemeDispatcher.dispatch(context, url, bundle);
        }
        return null;
    }

    /**
     * Opens the link; with needLogin a signed-out user gets the login screen instead. Returns 1 when a screen was opened, else 0.
     */
    public static int route(Context context, String url, Boolean needLogin) {
        // A null needLogin counts as false. The login screen opens, yet 0 is returned, because the
        // link itself did not open.
        if (Boolean.TRUE.equals(needLogin) && !UserManager.getInstance().isLogin()) {
            start(context, new Intent(context, LoginActivity.class), -1);
            return 0;
        }
        Intent intent = getRouteIntent(context, url, null);
        if (intent == null) {
            return 0;
        }
        start(context, intent, -1);
        return 1;
    }

    public static void openUrl(Context context, String url, boolean needLogin) {
        route(context, url, needLogin);
    }

    public static void openDirect(Context context, String url, boolean needLogin) {
        route(context, url, needLogin);
    }

    public static void openLink(Context context, String url, boolean needLogin) {
        route(context, url, needLogin);
    }

    public static void openWebUrl(Context context, String url, boolean needLogin) {
        route(context, url, needLogin);
    }

    public static void jump(Context context, String url, boolean needLogin) {
        route(context, url, needLogin);
    }

    public static void openCustomSearch(Context context, String url, boolean needLogin) {
        route(context, url, needLogin);
    }

    public static void openMiniProgram(Context context, String url, boolean needLogin) {
        route(context, url, needLogin);
    }

    public static void routeForResult(Context context, String url, int requestCode, int anim) {
        // Nothing happens when the link opens no screen.
        Intent intent = getRouteIntent(context, url, null);
        if (intent != null) {
            start(context, intent, requestCode);
        }
    }

    /**
     * Opens the router link with params appended as its query string; tipMsg is shown when no screen opens.
     */
    public static void routeWithParams(Context context, int requestCode, String router, String params, String tipMsg, int anim, String source) {
        String url = TextUtils.isEmpty(params) ? router : router + (router.contains("?") ? "&" : "?") + params;
        Intent intent = getRouteIntent(context, url, null);
        if (intent == null) {
            if (!TextUtils.isEmpty(tipMsg)) {
                Toast.makeText(context, tipMsg, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // source is added to whatever screen the link opened.
        intent.putExtra("source", source);
        start(context, intent, requestCode);
    }

    /** Opens an in-app (scheme) link, as route does. */
    public static void openSchemeUrl(Context context, String url, boolean needLogin) {
        route(context, url, needLogin);
    }

    /** The thread editor for the site's default forum, with the publish entry sid (0 for none). */
    public static void openPublish(Context context, int sid) {
        // The editor always opens in the site's default forum; only sid varies.
        NewForumPublish2Activity.navToActivityWithFid(context, AppSettings.getInstance().getDefaultFid(), null, sid);
    }

    /** The same as openPublish, as the "my threads" page names it. */
    public static void startPublish(Context context, int sid) {
        openPublish(context, sid);
    }

    public static String getDeviceId() {
        return DeviceInfo.INSTANCE.getDeviceId();
    }

    /** The app's version code, from the build settings. */
    public static int getVersionCode() {
        // A version code that is not a whole number throws NumberFormatException.
        return Integer.parseInt(PlatformConfigUtil.getString(R.string.versionCode));
    }

    public static String channelCode() {
        return getChannel();
    }

    public static String getChannel() {
        return BuildInfoUtil.getBuildChannel();
    }

    private static void start(Context context, Intent intent, int requestCode) {
        if (context instanceof Activity) {
            // A requestCode of 0 or more asks for a result; -1 starts the screen normally.
            if (requestCode >= 0) {
                ((Activity) context).startActivityForResult(intent, requestCode);
            } else {
                context.startActivity(intent);
            }
        } else {
            // A context that is not an Activity can't receive results, so the requestCode is
            // dropped and NEW_TASK is required.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
