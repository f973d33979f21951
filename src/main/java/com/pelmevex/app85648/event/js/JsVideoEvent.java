/*
 * Immutable carrier for a finished video request. All five values are fixed in the constructor and
 * only read back, so every receiver of one instance sees the same values.
 */
package com.pelmevex.app85648.event.js;

import com.pelmevex.app85648.entity.js.JsUploadOptions;

/** A video that a web page asked for is ready: the page's callback gets the file at path. */
public class JsVideoEvent {
    private final int type;
    private final String callbackName;
    private final String webViewTag;
    /**
     * The JsUploadOptions object is stored by reference, not copied, so later changes to that
     * object show through getOptions().
     */
    private final JsUploadOptions options;
    private final String path;

    public JsVideoEvent(int type, String callbackName, String webViewTag, JsUploadOptions options, String path) {
        this.type = type;
        this.callbackName = callbackName;
        this.webViewTag = webViewTag;
        this.options = options;
        this.path = path;
    }

    public int getType() {
        return type;
    }

    public String getCallbackName() {
        return callbackName;
    }

    public String getWebViewTag() {
        return webViewTag;
    }

    public JsUploadOptions getOptions() {
        return options;
    }

    public String getPath() {
        return path;
    }
}
