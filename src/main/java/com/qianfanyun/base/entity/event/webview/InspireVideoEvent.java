package com.qianfanyun.base.entity.event.webview;

/** The page asked to play a reward video of the given type. */
public class InspireVideoEvent {
    private final String tag;
    private final int type;
    /**
     * The page's js function that gets the result. type passes through unchanged.
     */
    private final String jsCallbackName;

    public InspireVideoEvent(String tag, int type, String jsCallbackName) {
        this.tag = tag;
        this.type = type;
        this.jsCallbackName = jsCallbackName;
    }

    public String getTag() {
        return tag;
    }

    public int getType() {
        return type;
    }

    public String getJsCallbackName() {
        return jsCallbackName;
    }
}
