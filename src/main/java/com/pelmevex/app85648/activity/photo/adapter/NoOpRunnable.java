/*
 * Posted by DownloadCallback after a failed download; running it changes nothing.
 */
package com.pelmevex.app85648.activity.photo.adapter;

public class NoOpRunnable implements Runnable {
    public final DownloadCallback callback;
    public NoOpRunnable(DownloadCallback downloadCallback) {
        this.callback = downloadCallback;
    }
    @Override
    public void run() {
        // 空操作
    }
}
