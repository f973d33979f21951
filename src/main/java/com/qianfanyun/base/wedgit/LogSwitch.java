/*
 * Tests the FLAG_DEBUGGABLE bit of the application info reached through UserStateUtil's context,
 * ignoring every other flag.
 */
package com.qianfanyun.base.wedgit;

import android.content.pm.ApplicationInfo;

import com.wangjing.utilslibrary.UserStateUtil;

/**
 * Logging is on in debuggable builds.
 */
public class LogSwitch {
    public static boolean isEnabled() {
        return (UserStateUtil.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
