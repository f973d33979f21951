/*
 * Immutable: the constructor sets tag, width and height once, with no check on the sizes, and only
 * getters read them afterwards.
 */
package com.qianfanyun.base.entity.event.webview;

/** The size of the video the page shows full screen. */
public class FullVideoSizeEvent {
    private final String tag;
    private final int width;
    private final int height;

    public FullVideoSizeEvent(String tag, int width, int height) {
        this.tag = tag;
        this.width = width;
        this.height = height;
    }

    public String getTag() {
        return tag;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
