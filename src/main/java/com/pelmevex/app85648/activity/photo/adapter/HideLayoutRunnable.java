/*
 * Hides the tapped page's original-image overlay; DownloadCallback posts it with a one-second
 * delay once progress reaches 100.
 */
package com.pelmevex.app85648.activity.photo.adapter;

import android.view.View;

public class HideLayoutRunnable implements Runnable {
    public final DownloadCallback callback;

    public HideLayoutRunnable(DownloadCallback downloadCallback) {
        this.callback = downloadCallback;
    }

    @Override
    public void run() {
        callback.clickListener.layout.setVisibility(View.GONE);
    }
}
