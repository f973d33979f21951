package com.pelmevex.app85648.common;

import android.os.Environment;

import com.wangjing.utilslibrary.UserStateUtil;

import java.io.File;

/** Constants the screens share. */
public class AppConstants {
    /** Where saved videos go (the app's movies folder on the device), ending with a separator. */
    public static final String VIDEO_SAVE_PATH = videoSavePath();

    /**
     * getExternalFilesDir gives null when shared storage is unavailable; the inner files folder is
     * used then. This runs once, when the class loads, so UserStateUtil's context must already be
     * set.
     */
    private static String videoSavePath() {
        File movies = UserStateUtil.getContext().getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        return (movies != null ? movies : new File(UserStateUtil.getContext().getFilesDir(), "movies")).getPath() + File.separator;
    }

    /** The app's part of the web view user agent. */
    public static final String USER_AGENT = config.AppConfig.userAgent;
    /** The manifest meta-data that names the app's release channel. */
    public static final String META_KEY = "channel";

    /** The screen's width in pixels, as the app measured it at start. */
    public static int screenWidth = config.AppConfig.screenWidth;
    /** The site's key for the app (the forum key the app is built with). */
    public static final String APP_KEY = UserStateUtil.getContext().getString(com.pelmevex.app85648.R.string.forum_key);

    /** Where the map address picker was opened from. */
    public static class Location {
        public static class From {
            public static final int FORUM_PUBLISH = 1;
        }
    }

    /** Working folders of the video editor (made here, in the app's own files), each ending with a separator: frames of
     *  the strip, cut videos, and videos cut for the personal info page and for publishing. */
    public static final String thumbnailDir = videoDir("thumbnail");
    public static final String cropDir = videoDir("crop");
    public static final String editInfoDir = videoDir("editinfo");
    public static final String publishDir = videoDir("publish");

    private static String videoDir(String name) {
        File dir = new File(UserStateUtil.getContext().getFilesDir(), "video" + File.separator + name);
        // Made at class load, so callers can write into the folder without creating it.
        dir.mkdirs();
        return dir.getPath() + File.separator;
    }
}
