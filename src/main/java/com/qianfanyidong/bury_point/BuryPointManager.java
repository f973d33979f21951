package com.qianfanyidong.bury_point;

import android.content.Context;

/**
 * Usage statistics ("bury points") of the site: host, user, device and version every event is sent with.
 */
public class BuryPointManager {
    /**
     * Made when the class loads. Everyone shares this one object.
     */
    private static final BuryPointManager INSTANCE = new BuryPointManager();
    private String mHost;
    private String mUid;
    private String mDeviceId;
    private String mVersion;
    private String mSecretKey;

    public static BuryPointManager getInstance() {
        return INSTANCE;
    }

    /**
     * Each call overwrites all values, so the last init wins. The context is not kept.
     */
    public void init(Context context, String host, String uid, String deviceId, String version, String secretKey) {
        mHost = host;
        mUid = uid;
        mDeviceId = deviceId;
        mVersion = version;
        mSecretKey = secretKey;
    }

    /** A tap on a service account's pushed article (article id, push message id); the statistics service is not run here. */
    public void toutiaoClick(int id, String serviceMessageId) {
    }
}
