package com.wangjing.utilslibrary;

import android.content.Context;

/** The application context, as UserStateUtil holds it. */
public class ContextProvider {
    /**
     * This is the same as UserStateUtil.getContext, and it is null when neither source has an
     * application.
     */
    public static Context getContext() {
        return UserStateUtil.getContext();
    }
}
