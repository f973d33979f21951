package com.pelmevex.app85648.util;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.pelmevex.app85648.MyApplication;
import com.qianfanyun.base.entity.event.webview.oldwebview.Webview_ThirdWebLoginEvent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Signs in with a third-party platform: asks the platform for the user and posts what it answers
 * (Webview_ThirdWebLoginEvent, "from_login" when the sign-in page asked) for the page to sign in with.
 */
public class ThirdLoginUtil {

    public static void loginQq(Context context, Activity activity, boolean fromLogin) {
        login(context, activity, SHARE_MEDIA.QQ, fromLogin);
    }

    public static void loginWechat(Context context, Activity activity, boolean fromLogin) {
        login(context, activity, SHARE_MEDIA.WEIXIN, fromLogin);
    }

    public static void loginWeibo(Context context, Activity activity, boolean fromLogin) {
        login(context, activity, SHARE_MEDIA.SINA, fromLogin);
    }

    /** The platform's name as the server knows it. */
    public static String typeOf(SHARE_MEDIA platform) {
        // Every platform that is not QQ or WeChat maps to "sinaweibo".
        return platform == SHARE_MEDIA.QQ ? "qq" : platform == SHARE_MEDIA.WEIXIN ? "wechat" : "sinaweibo";
    }

    public static void login(Context context, Activity activity, SHARE_MEDIA platform, boolean fromLogin) {
        UMShareAPI.getPlatformInfo(activity, platform, new UMShareAPI.AuthListener() {
            @Override
            public void onComplete(SHARE_MEDIA media, Map<String, String> data) {
                // fromLogin false gives "from_bind", so a page can tell binding from signing in.
                // openid, unionid and name are null when the platform's map leaves them out.
                MyApplication.getBus().post(new Webview_ThirdWebLoginEvent(fromLogin ? "from_login" : "from_bind",
                        typeOf(media), data.get("openid"), data.get("unionid"), data.get("name")));
            }

            @Override
            public void onCancel(SHARE_MEDIA media) {
                // A cancel only shows a toast. No event is posted, so pages waiting on the bus
                // hear nothing.
                Toast.makeText(context, "授权取消", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
