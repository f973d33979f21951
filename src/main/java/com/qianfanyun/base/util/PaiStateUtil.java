package com.qianfanyun.base.util;

import com.pelmevex.app85648.MyApplication;
import com.qianfanyun.base.entity.event.pai.PaiPostLikeEvent;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyEntity;

/** Tells the other screens (through the app's event bus) that a post's like or comments changed on this one. */
public class PaiStateUtil {
    /** A comment was added to the post targetId. */
    public static class ReplyAddedEvent {
        /**
         * Both fields are final, so receivers on the bus see the values as they were posted.
         */
        public final int targetId;
        public final PaiReplyEntity reply;

        public ReplyAddedEvent(int targetId, PaiReplyEntity reply) {
            this.targetId = targetId;
            this.reply = reply;
        }
    }

    public static void updateLike(int targetId, boolean liked) {
        PaiPostLikeEvent event = new PaiPostLikeEvent();
        // The post id is put into the event's fid.
        event.setFid(targetId);
        event.setLike(liked);
        // Posted on the app-wide bus, so any screen registered there gets the change, whichever
        // screen made it.
        MyApplication.getBus().post(event);
    }

    public static void addReply(int targetId, PaiReplyEntity reply) {
        MyApplication.getBus().post(new ReplyAddedEvent(targetId, reply));
    }
}
