package config;

import android.util.DisplayMetrics;

import com.alibaba.fastjson.JSONObject;

import com.pelmevex.app85648.R;
import com.wangjing.utilslibrary.UserStateUtil;

import java.io.File;

/**
 * The app's fixed configuration (from its resources, set once by init) and device values found by prepare.
 */
public class AppConfig {
    /** Share type counted for a post to the Pai (moments) feed. */
    public static final int SHARE_TYPE_PAI = 2;
    /** Folder (under the app's files) that downloads go to. */
    public static final String DOWNLOAD_DIR = "download";
    /** Folder (under the app's cache) that compressed pictures go to. */
    public static final String IMAGE_CACHE_DIR = "image";
    public static int siteId;
    public static boolean hasFindPassword;
    public static String userAgent = "";
    public static int screenWidth;
    public static int screenHeight;
    public static String savePath = "";
    /** The save folder under the name the picture editor reads. */
    public static String IMAGE_SAVE_PATH = "";
    public static String sharePath = "";
    public static String VIDEO_SAVE_PATH = "";
    /** Thread links open the plain post screen instead of the web post page. */
    public static boolean useBaseFunctionPost;
    /**
     * The instance holds no state. Its methods read and write AppSettings.
     */
    private static final AppConfig INSTANCE = new AppConfig();

    /** For the screens that read the site's base settings through an instance (they are held by AppSettings). */
    public static AppConfig getInstance() {
        return INSTANCE;
    }

    /** The site address of the base settings; empty until they are read. */
    public String getSettingData() {
        return AppSettings.getInstance().getSiteUrl();
    }

    /** The site key of the base settings; empty until they are read. */
    public String getSettingExtra() {
        return AppSettings.getInstance().getSiteKey();
    }

    /** Keeps the base settings a screen read from the server. */
    public void setData(JSONObject data) {
        AppSettings.getInstance().setBaseSetting(data);
    }

    public static void init(String appNamePinyin, String appName, String paiName, String forumName, String versionName,
                            int siteId, String versionCode, String branch, String commtid, String innerVersion,
                            String packageName, String host, boolean hasFindPassword, int im, String forumKey,
                            String uploadKey, String privateKeyLeft, String privateKeyRight, String wxAppId, int iconRes,
                            boolean openGdt, int styleId, String channel, String buildType) {
        AppConfig.siteId = siteId;
        AppConfig.hasFindPassword = hasFindPassword;
        // For example, "abc", "1.2.0", "120" and "store" give "abc/1.2.0 (120; store)".
        AppConfig.userAgent = appNamePinyin + "/" + versionName + " (" + versionCode + "; " + channel + ")";
    }

    /** Reads the screen size and sets the app's save and share folders. */
    public static void prepare() {
        // This needs UserStateUtil's context, so prepare runs after the context is set. The size
        // is in pixels and is read only when prepare runs.
        DisplayMetrics metrics = UserStateUtil.getContext().getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        // getExternalFilesDir returns null when external storage is unavailable, and the internal
        // files folder is used then.
        File files = UserStateUtil.getContext().getExternalFilesDir(null);
        String root = (files != null ? files : UserStateUtil.getContext().getFilesDir()).getAbsolutePath();
        // Each path ends in "/", so a file name is appended directly: root + "/save/" + "a.jpg".
        savePath = root + "/save/";
        // IMAGE_SAVE_PATH follows savePath only here, in prepare.
        IMAGE_SAVE_PATH = savePath;
        sharePath = root + "/share/";
        VIDEO_SAVE_PATH = root + "/video/";
        useBaseFunctionPost = UserStateUtil.getContext().getResources().getBoolean(R.bool.use_base_function_post);
    }
}
