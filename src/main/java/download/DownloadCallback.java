package download;

import androidx.annotation.NonNull;

import okhttp3.Call;

/**
 * What a download reports: the manager's long form (start with its call, progress in bytes, success with the file, failure,
 * cancel) and the short form of message files (start, percent, success, failure). A listener overrides the form it is given.
 */
public interface DownloadCallback {
    /**
     * Every method has an empty default, so a listener overrides only what it uses and other
     * reports are dropped.
     */
    default void onStartDownload(Call call) {
    }

    /**
     * done is false after each chunk and true once at the end.
     */
    default void onDownloadProgress(long current, long total, boolean done) {
    }

    default void onDownloadSuccess(String path) {
    }

    default void onDownloadFailure(String msg) {
    }

    default void onCancel() {
    }

    default void onStart() {
    }

    /**
     * progress is a percent, 0 to 100.
     */
    default void onProgress(int progress) {
    }

    default void onSuccess(@NonNull String path) {
    }

    default void onFailure(@NonNull String msg) {
    }
}
