/*
 * Tests the FLAG_DEBUGGABLE bit of the shared context's ApplicationInfo, so the answer follows the
 * build's manifest.
 */
package debug;

import android.content.pm.ApplicationInfo;

import com.wangjing.utilslibrary.UserStateUtil;

/** Whether this is a debuggable build. */
public class DebugConfig {

    public static boolean isDebug() {
        return (UserStateUtil.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
