package com.qianfanyun.base.entity.event.webview;

/** The page asked to preload a reward video of the given type. */
public class PreloadInspireEvent {
    /**
     * The same fields as InspireVideoEvent. tag and jsCallbackName route the answer back to the
     * page.
     */
    private final String tag;
    private final int type;
    private final String jsCallbackName;

    public PreloadInspireEvent(String tag, int type, String jsCallbackName) {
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
