package com.qianfanyun.base.entity.event.webview;

/** Tells the web page that asked for the thread editor (its tag and callback function) that the user left without publishing. */
public class QfH5_JumpPostThread_CancelEvent {
    /**
     * Public final fields with no getters: read them directly.
     */
    public final String tag;
    public final String functionName;

    public QfH5_JumpPostThread_CancelEvent(String tag, String functionName) {
        this.tag = tag;
        this.functionName = functionName;
    }
}
