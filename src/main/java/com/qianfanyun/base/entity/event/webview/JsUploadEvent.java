package com.qianfanyun.base.entity.event.webview;

/** Files the page asked to upload are uploaded (state 1) or failed; jsonUrls lists their addresses. */
public class JsUploadEvent {
    private final String tag;
    /**
     * 1 means uploaded; any other value is a failure.
     */
    private final int state;
    /**
     * A JSON text of the addresses, not a parsed list.
     */
    private final String jsonUrls;
    private final String functionName;

    public JsUploadEvent(String tag, int state, String jsonUrls, String functionName) {
        this.tag = tag;
        this.state = state;
        this.jsonUrls = jsonUrls;
        this.functionName = functionName;
    }

    public String getTag() {
        return tag;
    }

    public int getState() {
        return state;
    }

    public String getJsonUrls() {
        return jsonUrls;
    }

    public String getFunctionName() {
        return functionName;
    }
}
