// Stand-in for the X5 SDK's WebChromeClient (Tencent X5 web view, not served by any registry).
package com.tencent.smtt.sdk;

public class WebChromeClient {
    /** The chooser parameters of one file request, as the page asked for them. */
    public static class FileChooserParams {
    }
}
