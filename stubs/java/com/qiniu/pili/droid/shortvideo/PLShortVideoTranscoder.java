// Stand-in for the Qiniu short video SDK (not served by any registry). No codec runs on this machine: transcoding hands
// on the source file whole as the result.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class PLShortVideoTranscoder {
    public static final int ERROR_IO = 1;
    private final String source;
    private final String target;

    public PLShortVideoTranscoder(Context context, String source, String target) {
        this.source = source;
        this.target = target;
    }

    /** Writes the video at width x height and bitrate to the target; the listener gets the target's path. */
    public boolean transcode(int width, int height, int bitrate, PLVideoSaveListener listener) {
        try {
            Files.copy(new File(source).toPath(), new File(target).toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            listener.onSaveVideoFailed(ERROR_IO);
            return false;
        }
        listener.onProgressUpdate(1f);
        listener.onSaveVideoSuccess(target);
        return true;
    }
}
