package vendor.appbase.core.util;

import android.content.Context;

import com.wangjing.utilslibrary.UserStateUtil;

/** Device and app resource look-ups. */
public class AppUtils {

    /**
     * Returns pixels of the current display metrics, so the value changes with rotation.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** A boolean resource of the app (e.g. a feature switch). */
    public static boolean getBoolean(int resId) {
        // Reads through the application context. An id that isn't a boolean resource throws
        // Resources.NotFoundException.
        return UserStateUtil.getContext().getResources().getBoolean(resId);
    }
}
