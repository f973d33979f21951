/*
 * Fetches a URL into a file under the cache directory with one shared OkHttpClient and reports
 * through the long form of DownloadCallback. download builds the call, hands it to onStartDownload
 * so the caller can cancel it, then enqueues it. OkHttp's callback thread then reports a failure
 * or cancel, or streams the body to disk with progress, a final done progress and success with the
 * absolute path.
 */
package download;

import com.wangjing.utilslibrary.UserStateUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Downloads files into the app's cache folder, reporting start, progress and the file written. */
public class DownloadManager {
    private static final DownloadManager INSTANCE = new DownloadManager();
    private final OkHttpClient mClient = new OkHttpClient();

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    public void download(String url, final DownloadCallback callback) {
        final Call call;
        try {
            // A malformed URL makes Request.Builder.url throw; it is reported as a failure and
            // onStartDownload is never called.
            call = mClient.newCall(new Request.Builder().url(url).build());
        } catch (IllegalArgumentException e) {
            callback.onDownloadFailure("" + e.getMessage());
            return;
        }
        callback.onStartDownload(call);
        // Named from the URL's hash and its last path part, e.g. ".../a/b.mp3" becomes
        // "<hash>_b.mp3", so the same URL always writes the same file.
        final File file = new File(UserStateUtil.getContext().getCacheDir(), "download/" + Math.abs(url.hashCode()) + "_" + new File(url).getName());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A call cancelled through the Call from onStartDownload also ends here;
                // isCanceled tells it apart from a network error.
                if (call.isCanceled()) {
                    callback.onCancel();
                } else {
                    callback.onDownloadFailure("" + e.getMessage());
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (!response.isSuccessful()) {
                    // A non-2xx status is reported with its code, e.g. "HTTP 404", and the unread
                    // response is closed.
                    callback.onDownloadFailure("HTTP " + response.code());
                    response.close();
                    return;
                }
                file.getParentFile().mkdirs();
                // contentLength is -1 when the server sends no length; it is passed to the
                // listener as it is.
                long total = response.body().contentLength();
                long current = 0;
                byte[] buffer = new byte[8192];
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        current += n;
                        // Called once per chunk of at most 8192 bytes read, with done false.
                        callback.onDownloadProgress(current, total, false);
                    }
                } catch (IOException e) {
                    callback.onDownloadFailure("" + e.getMessage());
                    return;
                }
                // The final report with done true comes only after both streams are closed.
                callback.onDownloadProgress(current, total, true);
                callback.onDownloadSuccess(file.getAbsolutePath());
            }
        });
    }
}
