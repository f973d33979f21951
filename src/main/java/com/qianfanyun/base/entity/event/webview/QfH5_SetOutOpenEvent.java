package com.qianfanyun.base.entity.event.webview;

/** The page hides (1) or shows the "open in browser" entry. */
public class QfH5_SetOutOpenEvent {
    private final String tag;
    /**
     * 1 hides the entry; any other value shows it.
     */
    private final int hideOut;

    public QfH5_SetOutOpenEvent(String tag, int hideOut) {
        this.tag = tag;
        this.hideOut = hideOut;
    }

    public String getTag() {
        return tag;
    }

    public int getHideOut() {
        return hideOut;
    }
}
