package im;

import android.app.Application;
import android.util.Log;

/**
 * The account of the voice/video call service (app id and area from the resources). Sites without that service get the empty manager.
 */
public class ImAccountManager {
    /**
     * Created lazily as the empty manager; nothing in this class ever stores any other instance.
     */
    private static ImAccountManager sInstance;
    protected String mAppId;
    protected String mArea;
    protected boolean mInitialized;
    /** The signed-in user the call service acts for. */
    protected String mUserId;

    /**
     * Synchronized so that two first callers on different threads cannot create two instances.
     */
    public static synchronized ImAccountManager getInstance() {
        if (sInstance == null) {
            sInstance = new EmptyImAccountManager();
        }
        return sInstance;
    }

    public void init(Application application, String appId, String area, String versionName, String deviceInfo, String channel) {
        mAppId = appId;
        mArea = area;
        // A null or empty app id leaves the manager off, and every later sync or report then does
        // nothing.
        mInitialized = appId != null && !appId.isEmpty();
    }

    /** Tells the call service that the user collected (or uncollected) a content item; the SDK is not part of this build. */
    public void syncCollect(String uid, String id, String url, String type, boolean collected) {
        if (mInitialized) {
            Log.d("ImAccountManager", "collect " + type + "/" + id + " by " + uid + ": " + collected);
        }
    }

    /** syncCollect, as the share sheet names it. */
    public void recordCollect(String uid, String id, String title, String type, boolean collected) {
        // title is passed on in the url position.
        syncCollect(uid, id, title, type, collected);
    }

    /** syncLike, as the video list names it. */
    public void reportLike(String uid, String id, String url, int action, String type) {
        syncLike(uid, id, url, action, type);
    }

    /** Tells the call service that the user liked (1) or unliked (2) a content item. */
    public void syncLike(String uid, String id, String url, int action, String type) {
        if (mInitialized) {
            // action is logged as given; values other than 1 and 2 are not rejected.
            Log.d("ImAccountManager", "like " + type + "/" + id + " by " + uid + ": " + action);
        }
    }

    /** Tells the call service that the user opened a content item (source "4": a post). */
    public void recordBrowse(String uid, String id, String title, String cover, String type, String channel, int duration,
                             String source, String time, String extra, String extra2) {
        if (mInitialized) {
            // Only source, id, uid and channel reach the log; the remaining arguments are not used
            // here.
            Log.d("ImAccountManager", "browse " + source + "/" + id + " by " + uid + " via " + channel);
        }
    }

    /** Tells the call service's users about a new post; sites without that service have no one to tell. */
    public void pushPublishMessage(String uid, String targetId, String content, String title, String type) {
        if (mInitialized) {
            Log.d("ImAccountManager", "publish " + type + "/" + targetId + " by " + uid + ": " + title);
        }
    }

    /** Signs the user in to the call service. */
    public void login(String uid) {
        // Only records the uid; this method makes no service call.
        setUserId(uid);
    }

    public void setUserId(String uid) {
        // Overwritten on each call; null is stored as given.
        mUserId = uid;
    }
}
