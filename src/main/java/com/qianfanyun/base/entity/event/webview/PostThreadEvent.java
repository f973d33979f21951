package com.qianfanyun.base.entity.event.webview;

/** The page asked to publish a thread; functionName gets the result. */
public class PostThreadEvent {
    /**
     * tag matches the page that asked, so only that page receives the result on functionName.
     */
    private final String tag;
    private final String functionName;

    public PostThreadEvent(String tag, String functionName) {
        this.tag = tag;
        this.functionName = functionName;
    }

    public String getTag() {
        return tag;
    }

    public String getFunctionName() {
        return functionName;
    }
}
