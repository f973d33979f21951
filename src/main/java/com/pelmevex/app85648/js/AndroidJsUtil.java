package com.pelmevex.app85648.js;

import android.content.Context;
import com.wangjing.utilslibrary.UserStateUtil;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/** The bridge scripts the app injects into its pages, read from the app's assets (js/). */
public class AndroidJsUtil {
    public static String getVConsoleJs() {
        // Read through UserStateUtil's context; no caller's context is needed.
        return read(UserStateUtil.getContext(), "js/vconsole.js");
    }

    public static String getAndroidVideoJs(Context context) {
        return read(context, "js/android_video.js");
    }

    public static String getAndroidWapJs(Context context) {
        return read(context, "js/android_wap.js");
    }

    public static String getAndroidJs(Context context) {
        return read(context, "js/android.js");
    }

    /** The asset's text; an absent script is empty, so the injection chain still runs on. */
    private static String read(Context context, String path) {
        try (InputStream in = context.getAssets().open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            // Stops at end of stream. The bytes are decoded once whole, so a UTF-8 character split
            // across two reads stays intact.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return "";
        }
    }
}
