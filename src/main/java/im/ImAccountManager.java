package im;

import android.app.Application;
import android.util.Log;

/**
 * The account of the voice/video call service (app id and area from the resources). Sites without that service get the empty manager.
 */
public class ImAccountManager {
    private static ImAccountManager sInstance;
    protected String mAppId;
    protected String mArea;
    protected boolean mInitialized;

    public static synchronized ImAccountManager getInstance() {
        if (sInstance == null) {
            sInstance = new EmptyImAccountManager();
        }
        return sInstance;
    }

    public void init(Application application, String appId, String area, String versionName, String deviceInfo, String channel) {
        mAppId = appId;
        mArea = area;
        mInitialized = appId != null && !appId.isEmpty();
    }

    /** Tells the call service about a post the user published (type "4": a thread); the SDK is not part of this build. */
    public void pushPublishMessage(String uid, String targetId, String content, String title, String type) {
        if (mInitialized) {
            Log.d("ImAccountManager", "publish " + type + "/" + targetId + " by " + uid + ": " + title);
        }
    }
}
