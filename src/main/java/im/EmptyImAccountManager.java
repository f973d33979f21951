package im;

import android.app.Application;

/**
 * The account manager of a site without a call service: it sets nothing up.
 */
public class EmptyImAccountManager extends ImAccountManager {
    /**
     * Leaves mInitialized false, so the collect, like, browse and publish calls never log
     * anything.
     */
    @Override
    public void init(Application application, String appId, String area, String versionName, String deviceInfo, String channel) {
    }
}
