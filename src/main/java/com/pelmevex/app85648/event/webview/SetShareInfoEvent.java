/*
 * Immutable bundle for one tag: title, link, image and content text, whether a callback is wanted,
 * and its callbackId. All seven values come from the single constructor and are only read
 * afterwards; none is checked, so any string may be null and callbackId is kept even when
 * needCallback is false.
 */
package com.pelmevex.app85648.event.webview;

public class SetShareInfoEvent {
    private final String tag;
    private final String title;
    private final String shareLink;
    private final String shareImage;
    private final String shareContent;
    private final boolean needCallback;
    private final String callbackId;

    /**
     * The arguments are positional and the middle four are all strings, so swapping link, image or
     * content in a call still compiles.
     */
    public SetShareInfoEvent(String tag, String title, String shareLink, String shareImage, String shareContent, boolean needCallback, String callbackId) {
        this.tag = tag;
        this.title = title;
        this.shareLink = shareLink;
        this.shareImage = shareImage;
        this.shareContent = shareContent;
        this.needCallback = needCallback;
        this.callbackId = callbackId;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public String getShareLink() {
        return shareLink;
    }

    public String getShareImage() {
        return shareImage;
    }

    public String getShareContent() {
        return shareContent;
    }

    public boolean isNeedCallback() {
        return needCallback;
    }

    public String getCallbackId() {
        return callbackId;
    }
}
