package im;

import android.app.Application;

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

    /** Tells the call service's users about a new post; sites without that service have no one to tell. */
    public void pushPublishMessage(String uid, String targetId, String content, String title, String type) {
    }
}
