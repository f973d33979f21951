/*
 * Immutable pair of a tag string and an int platform, fixed at construction; platform is not
 * range-checked.
 */
package com.pelmevex.app85648.event.webview;

public class OpenShareEvent {
    private final String tag;
    private final int platform;

    public OpenShareEvent(String tag, int platform) {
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
