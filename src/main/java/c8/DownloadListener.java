package c8;

import androidx.annotation.NonNull;

/** A file download's progress (0-100) and outcome. */
public interface DownloadListener {
    void onStart();

    void onProgress(int progress);

    /**
     * Called once, with the path of the finished file.
     */
    void onSuccess(@NonNull String localPath);

    void onFailure(@NonNull String msg);
}
