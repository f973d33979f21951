package com.qianfanyun.base.entity.event.webview;

/** The page hides (1) or shows the share entries. */
public class QfH5_SetSharableEvent {
    private final String tag;
    /**
     * 1 hides the share entries; any other value shows them.
     */
    private final int hide;

    public QfH5_SetSharableEvent(String tag, int hide) {
        this.tag = tag;
        this.hide = hide;
    }

    public String getTag() {
        return tag;
    }

    public int getHide() {
        return hide;
    }
}
