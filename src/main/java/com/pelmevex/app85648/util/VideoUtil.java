package com.pelmevex.app85648.util;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.provider.MediaStore;

/** Videos of the device's gallery. */
public class VideoUtil {
    /** Bit rate of a compressed video: the source's own when lower (0 when unknown counts as higher). */
    public static final int MAX_TRANSCODE_BITRATE = 2 * 1000 * 1000;

    /** The gallery's thumbnail of the video with that id, or null when it has none. */
    public static Bitmap getThumbnail(ContentResolver resolver, long videoId) {
        return MediaStore.Video.Thumbnails.getThumbnail(resolver, videoId, MediaStore.Video.Thumbnails.MINI_KIND, null);
    }

    /**
     * Examples: 1,500,000 stays 1,500,000; 3,000,000 becomes 2,000,000; 0 or a negative value
     * becomes 2,000,000.
     */
    public static int getTranscodeBitrate(int sourceBitrate) {
        return sourceBitrate > 0 && sourceBitrate < MAX_TRANSCODE_BITRATE ? sourceBitrate : MAX_TRANSCODE_BITRATE;
    }
}
