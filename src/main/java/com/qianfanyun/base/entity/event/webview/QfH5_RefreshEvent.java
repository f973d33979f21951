package com.qianfanyun.base.entity.event.webview;

/** The page asked to be reloaded. */
public class QfH5_RefreshEvent {
    /**
     * Only the page with this tag reloads.
     */
    private final String tag;

    public QfH5_RefreshEvent(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
