package com.qianfanyun.base.entity.event.webview;

/** The page asked to share straight to a platform (1 WeChat ... 6 the generic share). */
public class QfH5_OpenShareEvent {
    /**
     * Only the screen with this tag should share.
     */
    private final String tag;
    private final int platform;

    public QfH5_OpenShareEvent(String tag, int platform) {
        this.tag = tag;
        this.platform = platform;
    }

    public String getTag() {
        return tag;
    }

    public int getPlatform() {
        return platform;
    }
}
