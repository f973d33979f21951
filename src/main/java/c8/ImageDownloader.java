/*
 * Streams an HTTP response body into a temporary file, then renames it to the target path.
 * onStart, onSuccess and onFailure run on the worker thread, while progress is posted to the main
 * thread.
 */
package c8;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Downloads a picture to a file on a worker thread, telling the listener the progress in percent on the main thread. */
public final class ImageDownloader {
    public static final ImageDownloader INSTANCE = new ImageDownloader();
    private final OkHttpClient client = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());

    public void download(String url, String path, DownloadListener listener) {
        new Thread(() -> {
            listener.onStart();
            File file = new File(path);
            // The .part file is renamed to path only after a full read, so path receives only
            // complete pictures.
            File part = new File(path + ".part");
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    listener.onFailure("HTTP " + response.code());
                    return;
                }
                file.getParentFile().mkdirs();
                // contentLength is -1 when the server gives no length.
                long total = response.body().contentLength();
                long read = 0;
                int percent = -1;
                try (InputStream in = response.body().byteStream(); OutputStream out = Files.newOutputStream(part.toPath())) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        read += n;
                        // Unknown length keeps the percent at 0; a percent is posted only when it
                        // changes and stays below 100, e.g. 40960 of 81920 bytes posts 50.
                        int now = total > 0 ? (int) (read * 100 / total) : 0;
                        if (now != percent && now < 100) {
                            percent = now;
                            int shown = now;
                            main.post(() -> listener.onProgress(shown));
                        }
                    }
                }
                if (!part.renameTo(file)) {
                    throw new IOException("rename " + part);
                }
                // 100 is posted only once the rename has succeeded.
                main.post(() -> listener.onProgress(100));
                listener.onSuccess(file.getPath());
            } catch (IOException e) {
                // Any read, write or rename error deletes the partial file before reporting the
                // failure.
                part.delete();
                listener.onFailure(String.valueOf(e.getMessage()));
            }
        }).start();
    }
}
