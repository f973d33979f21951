package com.wangjing.utilslibrary;

import android.app.Activity;

/** The live activities UserStateUtil tracks. */
public class ActivityStack {

    /**
     * This is null before UserStateUtil.init has run or when no tracked activity is alive.
     */
    public static Activity getTopActivity() {
        return UserStateUtil.getTopActivity();
    }
}
