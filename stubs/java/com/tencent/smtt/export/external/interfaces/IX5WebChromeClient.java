// Stand-in for the X5 SDK's IX5WebChromeClient (Tencent X5 web view, not served by any registry).
package com.tencent.smtt.export.external.interfaces;

public interface IX5WebChromeClient {
    interface CustomViewCallback {
        void onCustomViewHidden();
    }
}
