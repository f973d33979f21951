/*
 * Carries only the page tag; the title text itself is not stored here.
 */
package com.qianfanyun.base.entity.event.webview;

/** The page set its title. */
public class QfH5_SetTitleEvent {
    private final String tag;

    public QfH5_SetTitleEvent(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
