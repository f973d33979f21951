package com.qianfanyun.base.util;

import android.content.Context;

import com.wangjing.utilslibrary.UserStateUtil;

/**
 * The app's private key: the two halves the site config holds (strings app_private_key_left/right), joined.
 */
public class SecretKeyUtil {
    public static String getSecretKey() {
        Context context = UserStateUtil.getContext();
        // Left half first, then right; swapping them gives a different key.
        return part(context, "app_private_key_left") + part(context, "app_private_key_right");
    }

    private static String part(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        // getIdentifier answers 0 when no string of that name exists, and that half then adds
        // nothing.
        return id == 0 ? "" : context.getString(id);
    }
}
