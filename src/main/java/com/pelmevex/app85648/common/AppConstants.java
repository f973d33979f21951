package com.pelmevex.app85648.common;

import android.os.Environment;

import com.wangjing.utilslibrary.UserStateUtil;

import java.io.File;

/** Constants the screens share. */
public class AppConstants {
    /** Where saved videos go (the app's movies folder on the device), ending with a separator. */
    public static final String VIDEO_SAVE_PATH = videoSavePath();

    private static String videoSavePath() {
        File movies = UserStateUtil.getContext().getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        return (movies != null ? movies : new File(UserStateUtil.getContext().getFilesDir(), "movies")).getPath() + File.separator;
    }

    /** Where the map address picker was opened from. */
    public static class Location {
        public static class From {
            public static final int FORUM_PUBLISH = 1;
        }
    }
}
