package com.qianfanyun.base.entity.event.webview;

/** The page asked to open the share sheet. */
public class QfH5_OpenShareDialogEvent {
    /**
     * Only the page with this tag opens its sheet.
     */
    private final String tag;

    public QfH5_OpenShareDialogEvent(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
