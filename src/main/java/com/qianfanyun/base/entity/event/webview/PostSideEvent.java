package com.qianfanyun.base.entity.event.webview;

/** The page asked to publish to the local circle; functionName gets the result. */
public class PostSideEvent {
    /**
     * tag picks the page that asked, and the result goes to its functionName.
     */
    private final String tag;
    private final String functionName;

    public PostSideEvent(String tag, String functionName) {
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
