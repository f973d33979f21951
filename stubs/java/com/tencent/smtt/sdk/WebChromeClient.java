// Stand-in for the X5 SDK's WebChromeClient (Tencent X5 web view, not served by any registry).
package com.tencent.smtt.sdk;

import android.content.Intent;

public class WebChromeClient {
    /** The chooser parameters of one file request, as the page asked for them. */
    public abstract static class FileChooserParams {
        public abstract String[] getAcceptTypes();

        public abstract boolean isCaptureEnabled();

        public abstract Intent createIntent();
    }
}
