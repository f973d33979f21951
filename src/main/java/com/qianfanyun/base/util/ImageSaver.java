package com.qianfanyun.base.util;

import android.media.MediaScannerConnection;

import com.wangjing.utilslibrary.UserStateUtil;

import java.io.File;

public class ImageSaver {
    public interface SaveCallback {
        void onSuccess(String path);

        void onError(String errorMessage);
    }

    /** A written image file is added to the gallery and its path reported; a missing one is an error. */
    public static void saveBitmap(File file, SaveCallback callback) {
        if (file == null || !file.isFile()) {
            callback.onError("保存图片失败");
            return;
        }
        // No scan callback is given: the scan runs on its own, and success is reported before it
        // has finished.
        MediaScannerConnection.scanFile(UserStateUtil.getContext(), new String[]{file.getAbsolutePath()}, new String[]{"image/jpeg"}, null);
        callback.onSuccess(file.getAbsolutePath());
    }

    /** Adds the image file written at the path to the gallery. */
    public static void save(String path, SaveCallback callback) {
        // A null path becomes a null file and so reports the same error as a missing file.
        saveBitmap(path == null ? null : new File(path), callback);
    }
}
