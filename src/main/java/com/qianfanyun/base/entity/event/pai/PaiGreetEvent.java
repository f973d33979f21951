package com.qianfanyun.base.entity.event.pai;

/** A greeting picked for user uid (notifytext_id: the greeting's text); tag names the screen that asked for it. */
public class PaiGreetEvent {
    /**
     * Lets only the screen that asked act on the greeting.
     */
    private final String tag;
    private final int uid;
    /**
     * Picks the greeting's text by id; uid is the user who is greeted.
     */
    private final int notifytext_id;

    public PaiGreetEvent(String tag, int uid, int notifytext_id) {
        this.tag = tag;
        this.uid = uid;
        this.notifytext_id = notifytext_id;
    }

    public String getTag() {
        return tag;
    }

    public int getUid() {
        return uid;
    }

    public int getNotifytext_id() {
        return notifytext_id;
    }
}
