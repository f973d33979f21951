package com.qianfanyun.base.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/** Opens the system page of this app's permissions, where a permission denied for good can still be granted. */
public final class PermissionSettingUtil {
    /** type: which permission the user is sent for (1 storage); the page is the same. */
    public static void open(Context context, int type) {
        // type is not read: every type opens this same page.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName()));
        // A new task lets a context that is not an activity start the settings page.
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
