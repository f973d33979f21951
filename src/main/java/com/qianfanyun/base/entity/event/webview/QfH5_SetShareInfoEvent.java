/*
 * Immutable bundle of the page's share settings: the constructor takes all nine values in one
 * call, in field order, and getters only read them back, so a change means posting a new event.
 */
package com.qianfanyun.base.entity.event.webview;

/** What the page wants shared. */
public class QfH5_SetShareInfoEvent {
    private final String tag;
    private final String title;
    private final String url;
    private final String image;
    private final String description;
    private final int shareType;
    private final String shareAppLink;
    /**
     * Only stored here; what this flag switches is left to whoever handles the event.
     */
    private final boolean fromNewJS;
    private final String functionName;

    /**
     * Arguments are positional and four strings sit in a row (title, url, image, description), so
     * swapping two of them still compiles without warning.
     */
    public QfH5_SetShareInfoEvent(String tag, String title, String url, String image, String description, int shareType, String shareAppLink, boolean fromNewJS, String functionName) {
        this.tag = tag;
        this.title = title;
        this.url = url;
        this.image = image;
        this.description = description;
        this.shareType = shareType;
        this.shareAppLink = shareAppLink;
        this.fromNewJS = fromNewJS;
        this.functionName = functionName;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getImage() {
        return image;
    }

    public String getDescription() {
        return description;
    }

    public int getShareType() {
        return shareType;
    }

    public String getShareAppLink() {
        return shareAppLink;
    }

    public boolean isFromNewJS() {
        return fromNewJS;
    }

    public String getFunctionName() {
        return functionName;
    }
}
