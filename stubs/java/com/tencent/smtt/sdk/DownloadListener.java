// Stand-in for the X5 SDK's DownloadListener (Tencent X5 web view, not served by any registry).
package com.tencent.smtt.sdk;

public interface DownloadListener {
    void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength);
}
