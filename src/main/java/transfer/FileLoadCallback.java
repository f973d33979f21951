package transfer;

import org.jetbrains.annotations.NotNull;

/** What loading a message's file reports. */
public interface FileLoadCallback {
    void onStart();

    /**
     * This is the downloader's progress value, which MessageFileLoader passes through unchanged.
     */
    void onProgress(int progress);

    /**
     * A successful load reports the file's path, and a failed one reports a message through
     * onFailure.
     */
    void onSuccess(@NotNull String path);

    void onFailure(@NotNull String error);
}
