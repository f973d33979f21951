// Stand-in for the social SDK's sign-in (authorization) with QQ, WeChat and Weibo: no platform app runs here, so it
// answers with the account set for that platform on this device (none: the user cancels). No real token is made.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.Map;

public final class UMShareAPI {
    /** The user signed in to each platform's app on this device: openid, unionid, name. */
    public static final Map<SHARE_MEDIA, Map<String, String>> accounts = new EnumMap<>(SHARE_MEDIA.class);

    public interface AuthListener {
        void onComplete(SHARE_MEDIA platform, Map<String, String> data);

        void onCancel(SHARE_MEDIA platform);
    }

    private UMShareAPI() {
    }

    /** Asks the platform for the user's identity; the answer comes on the main thread. */
    public static void getPlatformInfo(Activity activity, SHARE_MEDIA platform, AuthListener listener) {
        Map<String, String> account = accounts.get(platform);
        activity.runOnUiThread(() -> {
            if (account == null) {
                listener.onCancel(platform);
            } else {
                listener.onComplete(platform, account);
            }
        });
    }
}
