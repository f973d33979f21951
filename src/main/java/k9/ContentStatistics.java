package k9;

import com.wangjing.utilslibrary.LogUtils;

/** Content browse statistics; the statistics service is not part of this build, so reports are logged. */
public class ContentStatistics {
    /**
     * Created eagerly; there is no state to share.
     */
    private static final ContentStatistics INSTANCE = new ContentStatistics();

    public static ContentStatistics getInstance() {
        return INSTANCE;
    }

    public void reportBrowse(String uid, String contentId, String author, String title, String contentType,
                             String appVersion, int durationSeconds, String source, String time, String extra, String channel) {
        // Only a debug log line is written; nothing is sent or stored.
        LogUtils.d("ContentStatistics", "browse uid=" + uid + " id=" + contentId + " type=" + contentType + " source=" + source
                + " duration=" + durationSeconds + "s at " + time);
    }
}
