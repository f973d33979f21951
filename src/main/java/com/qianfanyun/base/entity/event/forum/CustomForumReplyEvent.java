package com.qianfanyun.base.entity.event.forum;

/** A custom reply form sent its reply; the page named by tag answers callbackName with callbackParams. */
public class CustomForumReplyEvent {
    private final String tag;
    private final String callbackName;
    private final String callbackParams;
    /**
     * Passed on as the form sent it.
     */
    private final int anonymous;

    /**
     * All fields are final, one event per sent reply. Pages match it to themselves by tag.
     */
    public CustomForumReplyEvent(String tag, String callbackName, String callbackParams, int anonymous) {
        this.tag = tag;
        this.callbackName = callbackName;
        this.callbackParams = callbackParams;
        this.anonymous = anonymous;
    }

    public String getTag() {
        return tag;
    }

    public String getCallbackName() {
        return callbackName;
    }

    public String getCallbackParams() {
        return callbackParams;
    }

    public int getAnonymous() {
        return anonymous;
    }
}
