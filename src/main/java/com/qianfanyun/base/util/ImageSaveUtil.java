/*
 * Saves a picture given as a local path or a link: a link is downloaded first, then the file is
 * copied into AppConfig.savePath under a time-based name and handed to ImageSaver for the gallery.
 * Each failure reports the same fixed message, except an ImageSaver error, which is passed through
 * as given.
 */
package com.qianfanyun.base.util;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import config.AppConfig;
import download.DownloadCallback;
import download.DownloadManager;

/** Saves a picture (a link or a local file) into the app's save folder and the device's gallery. */
public class ImageSaveUtil {
    public interface SaveCallback {
        void onError(String error);

        void onSuccess(String filePath);
    }

    public static void save(String pic, final SaveCallback callback) {
        // Null or empty input fails at once without touching the disk or the network.
        if (pic == null || pic.isEmpty()) {
            callback.onError("保存图片失败");
            return;
        }
        // Any path naming an existing regular file is copied directly, and anything else goes to
        // the downloader as a link.
        if (new File(pic).isFile()) {
            copyToSaved(pic, callback);
            return;
        }
        // The result comes back in a callback, so save returns before the picture is stored.
        DownloadManager.getInstance().download(pic, new DownloadCallback() {
            @Override
            public void onDownloadSuccess(String path) {
                copyToSaved(path, callback);
            }

            @Override
            public void onDownloadFailure(String msg) {
                callback.onError("保存图片失败");
            }
        });
    }

    public static void downloadAndSave(String pic, SaveCallback callback) {
        save(pic, callback);
    }

    private static void copyToSaved(String path, final SaveCallback callback) {
        // The name is IMG plus the current time in milliseconds plus .jpg; two saves in the same
        // millisecond share a name, and REPLACE_EXISTING lets the second overwrite the first.
        File target = new File(AppConfig.savePath, "IMG" + System.currentTimeMillis() + ".jpg");
        try {
            // The result of mkdirs is ignored; a folder that cannot be made shows up as the copy's
            // IOException.
            target.getParentFile().mkdirs();
            Files.copy(new File(path).toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            callback.onError("保存图片失败");
            return;
        }
        // ImageSaver adds the copied file to the gallery and reports its absolute path as the
        // saved path.
        ImageSaver.saveBitmap(target, new ImageSaver.SaveCallback() {
            @Override
            public void onSuccess(String savedPath) {
                callback.onSuccess(savedPath);
            }

            @Override
            public void onError(String errorMessage) {
                callback.onError(errorMessage);
            }
        });
    }
}
