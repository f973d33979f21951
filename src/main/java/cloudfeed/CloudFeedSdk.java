package cloudfeed;

import cloudcontent.CloudContentSdk;

/**
 * Sets up the cloud feed SDK the same way as {@link CloudContentSdk}, as a separate instance.
 */
public class CloudFeedSdk extends CloudContentSdk {
    private static final CloudFeedSdk INSTANCE = new CloudFeedSdk();

    /**
     * Hides CloudContentSdk.getInstance. Call it through CloudFeedSdk to get this separate
     * instance.
     */
    public static CloudFeedSdk getInstance() {
        return INSTANCE;
    }
}
