/*
 * Loads a chat message's file by handing the message to MessageFileDownloader. Each of the
 * downloader's four callbacks is passed on unchanged to the caller's FileLoadCallback.
 */
package transfer;

import androidx.annotation.NonNull;

import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

import download.DownloadCallback;
import download.MessageFileDownloader;

/** Loads the file a chat message carries again (after a failed load), reporting as it goes. */
public class MessageFileLoader {
    public static final MessageFileLoader INSTANCE = new MessageFileLoader();

    /**
     * callback must not be null, because every relay calls a method on it.
     */
    public void load(QfMessage message, final FileLoadCallback callback) {
        // This anonymous DownloadCallback connects the downloader's interface to FileLoadCallback.
        // The calls arrive on whatever thread, and in whatever order, the downloader makes them.
        MessageFileDownloader.INSTANCE.download(message, new DownloadCallback() {
            @Override
            public void onStart() {
                callback.onStart();
            }

            @Override
            public void onProgress(int progress) {
                callback.onProgress(progress);
            }

            @Override
            public void onSuccess(@NonNull String path) {
                callback.onSuccess(path);
            }

            @Override
            public void onFailure(@NonNull String msg) {
                callback.onFailure(msg);
            }
        });
    }
}
