package cloudcontent;

import android.app.Application;

/**
 * Sets up the cloud content (novels, short plays) SDK with the app id and site id read from SDK_CSJ_Setting.json. Only once the user agreed to the privacy
 * policy does it count as started.
 */
public class CloudContentSdk {
    private static final CloudContentSdk INSTANCE = new CloudContentSdk();
    private boolean mStarted;

    public static CloudContentSdk getInstance() {
        return INSTANCE;
    }

    public void init(Application application, String appId, boolean agreedPrivacy, String siteId, String appName, boolean debug,
                     String settingFile, String appNamePinyin, int versionCode) {
        // Follows the consent of the latest call, so a later call with false marks it not started
        // again.
        mStarted = agreedPrivacy;
    }

    public boolean isStarted() {
        return mStarted;
    }
}
