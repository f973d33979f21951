/*
 * Runs each download asynchronously on OkHttp's threads: download() first hands the callback its
 * Call, then streams the response body into a new file under the cache's download folder while
 * onProgress reports the running byte count. A download ends in onSuccess with the file's path or
 * in onFailure with a message, and an IO error deletes the partial file.
 */
package com.pelmevex.app85648.base.download;

import com.wangjing.utilslibrary.UserStateUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Downloads a file into the app's cache folder, telling the callback its progress; the callback gets the file's path. */
public class HttpDownloader {
    private static final HttpDownloader INSTANCE = new HttpDownloader();
    /**
     * One client is reused for all downloads, so they share its connection pool and threads.
     */
    private final OkHttpClient client = new OkHttpClient();

    public static HttpDownloader getInstance() {
        return INSTANCE;
    }

    public void download(String url, DownloadCallback callback) {
        Call call = client.newCall(new Request.Builder().url(url).build());
        // This runs on the caller's thread before the request is queued, so the callback can keep
        // the Call and cancel it.
        callback.onStart(call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                File dir = new File(UserStateUtil.getContext().getCacheDir(), "download");
                // The name comes from System.nanoTime, not the URL, so the caller learns the path
                // only through onSuccess.
                File file = new File(dir, "download_" + System.nanoTime());
                try (Response answer = response) {
                    if (!answer.isSuccessful() || answer.body() == null) {
                        callback.onFailure("HTTP " + answer.code());
                        return;
                    }
                    dir.mkdirs();
                    // This is -1 when the server sends no length, and that -1 is passed on as
                    // contentLength.
                    long total = answer.body().contentLength();
                    long read = 0;
                    try (InputStream in = answer.body().byteStream(); OutputStream out = Files.newOutputStream(file.toPath())) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                            read += n;
                            callback.onProgress(read, total, false);
                        }
                    }
                    // This is sent once, after both streams are closed, so the file is complete
                    // when done is true.
                    callback.onProgress(read, total, true);
                    callback.onSuccess(file.getPath());
                } catch (IOException e) {
                    file.delete();
                    callback.onFailure(String.valueOf(e.getMessage()));
                }
            }
        });
    }
}
