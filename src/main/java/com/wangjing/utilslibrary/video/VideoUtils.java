package com.wangjing.utilslibrary.video;

import android.media.MediaMetadataRetriever;
import android.util.Pair;

/** Facts about local video files. */
public class VideoUtils {
    /** Width and height of the video (0, 0 when it cannot be read). */
    public static Pair<Integer, Integer> getVideoSize(String path) {
        // A bad path makes setDataSource throw, and a non-numeric value makes toInt throw. Both
        // end in (0, 0).
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return new Pair<>(toInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)),
                    toInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)));
        } catch (RuntimeException e) {
            return new Pair<>(0, 0);
        } finally {
            // release can throw too, and that must not replace the value already returned.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    private static int toInt(String value) {
        // A missing key gives 0 for that side alone.
        return value == null ? 0 : Integer.parseInt(value);
    }

    /** What saving a video to the album reports. */
    public interface SaveCallback {
        void onSuccess();

        void onFail();
    }
}
