package com.pelmevex.app85648.base.download;

import okhttp3.Call;

/** What a download tells: it started, its bytes so far, and the file it ended in or why it failed (from the download's thread). */
public abstract class DownloadCallback {
    protected abstract void onStart(Call call);

    protected abstract void onSuccess(String filePath);

    protected abstract void onFailure(String message);

    /**
     * contentLength is -1 when the server gives no length. done is true only on the last call.
     */
    protected abstract void onProgress(long bytesRead, long contentLength, boolean done);
}
