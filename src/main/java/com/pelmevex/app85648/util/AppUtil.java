package com.pelmevex.app85648.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.UserStateUtil;

public class AppUtil {

    public static String getResString(int resId) {
        return UserStateUtil.getContext().getString(resId);
    }

    public static int dp2px(Context context, float dp) {
        return DensityUtil.dp2px(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return DensityUtil.getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return DensityUtil.getScreenHeight(context);
    }

    /**
     * Whether the user may publish now (type 1 a thread, 2 to pai, 3 a reply): not while the site asks for real-name
     * verification first, which FaceAuthLimitUtil then offers.
     */
    public static boolean checkPublish(Context context, int type) {
        // The publish type maps to the limit type: 1 to 0, 3 to 1, and everything else (2
        // included) to 2.
        return !com.qianfanyun.base.util.FaceAuthLimitUtil.INSTANCE.isLimited(type == 1 ? 0 : type == 3 ? 1 : 2);
    }

    /** A meta-data value of the application in the manifest, or "" when it has none. */
    public static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the application declares no meta-data at all.
            Object value = info.metaData == null ? null : info.metaData.get(key);
            // Values that are not text come back as text, e.g. the integer 5 as "5".
            return value == null ? "" : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
