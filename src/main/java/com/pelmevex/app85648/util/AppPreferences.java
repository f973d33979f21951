package com.pelmevex.app85648.util;

import preferences.MiniProgramPreferences;

/** The pai page's stored flags, in the app's settings. */
public class AppPreferences {
    private static final AppPreferences INSTANCE = new AppPreferences();
    /**
     * One key for both the getter and the setter.
     */
    private static final String FRIEND_RED_POINT_READ = "friend_red_point_read";

    public static AppPreferences getInstance() {
        return INSTANCE;
    }

    /** Whether the red dot on the friend entry has been seen (tapped). */
    public boolean isFriendRedPointRead() {
        // False until the dot has been marked read, so a fresh install shows it.
        return MiniProgramPreferences.getInstance().getBoolean(FRIEND_RED_POINT_READ, false);
    }

    public void setFriendRedPointRead(boolean read) {
        MiniProgramPreferences.getInstance().putBoolean(FRIEND_RED_POINT_READ, read);
    }
}
