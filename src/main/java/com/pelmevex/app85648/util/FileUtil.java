package com.pelmevex.app85648.util;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** Folders and file copies on the device. */
public class FileUtil {
    /** Makes the folder (and its parents) unless it is there. */
    public static boolean createDir(String path) {
        File dir = new File(path);
        // Also true when the folder is already there. False when a file of that name is in the way
        // or the folder could not be made.
        return dir.isDirectory() || dir.mkdirs();
    }

    /** Whether a file (or folder) is at path. */
    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }

    /** Copies from onto to (replacing it); false when it could not. */
    public static boolean copyFile(String from, String to) {
        try {
            // REPLACE_EXISTING overwrites to. A missing source or a missing folder for to ends as
            // false.
            Files.copy(new File(from).toPath(), new File(to).toPath(), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Downloads a picture; the handler gets message 101 with the file's path, or 102 when it could not. */
    public static void downloadImage(String url, final android.os.Handler handler) {
        download.DownloadManager.getInstance().download(url, new download.DownloadCallback() {
            @Override
            public void onDownloadSuccess(String path) {
                // 101 carries the path in msg.obj. The handler's thread receives it, whichever
                // thread the download answers on.
                handler.obtainMessage(101, path).sendToTarget();
            }

            @Override
            public void onDownloadFailure(String msg) {
                // The failure text is not passed on.
                handler.sendEmptyMessage(102);
            }
        });
    }

    /** Deletes the folder with everything in it. */
    public static void deleteDir(File dir) {
        // null when dir is not a folder or cannot be read. In that case dir itself is still
        // deleted if it is a file.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    deleteDir(file);
                } else {
                    file.delete();
                }
            }
        }
        dir.delete();
    }
}
