package com.qianfanyun.base.entity.event.webview;

/** A reward task was done: fetch the task state again. */
public class UpdateInsipreTask {
    /**
     * Only the page with this tag fetches the task state again.
     */
    private final String tag;

    public UpdateInsipreTask(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
