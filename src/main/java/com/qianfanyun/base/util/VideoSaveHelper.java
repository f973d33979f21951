/*
 * Copies a video file into the configured video folder, then asks the media scanner to add it to
 * the album.
 */
package com.qianfanyun.base.util;

import android.content.Context;
import android.media.MediaScannerConnection;

import com.wangjing.utilslibrary.video.VideoUtils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import config.AppConfig;

/** Puts a downloaded video into the app's video folder and the device's album. */
public class VideoSaveHelper {
    public static void saveToAlbum(Context context, String path, VideoUtils.SaveCallback callback) {
        File source = new File(path);
        if (!source.isFile()) {
            callback.onFail();
            return;
        }
        // Keeps the source name and appends ".mp4" when missing, for example "clip" becomes
        // "clip.mp4".
        File target = new File(AppConfig.VIDEO_SAVE_PATH, source.getName().endsWith(".mp4") ? source.getName() : source.getName() + ".mp4");
        try {
            target.getParentFile().mkdirs();
            // An existing file with the same name is overwritten.
            Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            callback.onFail();
            return;
        }
        // The scan runs asynchronously with no listener, so onSuccess fires before the album has
        // indexed the file.
        MediaScannerConnection.scanFile(context, new String[]{target.getAbsolutePath()}, new String[]{"video/mp4"}, null);
        callback.onSuccess();
    }
}
