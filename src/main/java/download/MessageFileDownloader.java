/*
 * Gives a chat message's file to the caller through the short form of DownloadCallback. For a
 * voice message it reports an existing local file at once with 100 percent. Otherwise it downloads
 * the message's URL through DownloadManager, turning byte counts into percents.
 */
package download;

import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVoiceMessageContent;

import java.io.File;

/** Fetches the file a chat message carries (a voice clip): the local one when it is there, else a download. */
public class MessageFileDownloader {
    public static final MessageFileDownloader INSTANCE = new MessageFileDownloader();

    public void download(QfMessage message, final DownloadCallback callback) {
        callback.onStart();
        String local = null;
        String url = null;
        // Only voice content supplies a path or URL; for any other content both stay null and the
        // result is "no file".
        if (message.getContentObject() instanceof QfVoiceMessageContent) {
            QfVoiceMessageContent voice = (QfVoiceMessageContent) message.getContentObject();
            local = voice.getLocal_path();
            url = voice.getUrl();
        }
        // A local path counts only if a regular file exists there; otherwise the URL is
        // downloaded.
        if (local != null && new File(local).isFile()) {
            callback.onProgress(100);
            callback.onSuccess(local);
            return;
        }
        if (url == null || url.isEmpty()) {
            callback.onFailure("no file");
            return;
        }
        DownloadManager.getInstance().download(url, new DownloadCallback() {
            @Override
            public void onDownloadProgress(long current, long total, boolean done) {
                // Skipped when the length is unknown (-1) or zero; otherwise e.g. 512 of 2048
                // bytes gives 25.
                if (total > 0) {
                    callback.onProgress((int) (current * 100 / total));
                }
            }

            @Override
            public void onDownloadSuccess(String path) {
                callback.onSuccess(path);
            }

            @Override
            public void onDownloadFailure(String msg) {
                callback.onFailure(msg);
            }
        });
    }
}
