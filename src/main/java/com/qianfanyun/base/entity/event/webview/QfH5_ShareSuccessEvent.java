package com.qianfanyun.base.entity.event.webview;

/** A share succeeded on the given platform. */
public class QfH5_ShareSuccessEvent {
    /**
     * The platform code. There is no tag, so the event names no page.
     */
    private final int platType;

    public QfH5_ShareSuccessEvent(int platType) {
        this.platType = platType;
    }

    public int getPlatType() {
        return platType;
    }
}
