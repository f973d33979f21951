package com.qianfanyun.base.entity.pai.newpai;

/** The server's answer to a new comment: the comment as a list module, and the side's new comment count. */
public class PaiReplyCallBackEntity {
    public Reply reply;
    /**
     * Text, not a number, so it is shown as sent.
     */
    public String reply_num;

    public Reply getReply() {
        return reply;
    }

    public String getReply_num() {
        return reply_num;
    }

    /** A comment module of the detail list (type and line as the list's modules carry them). */
    public static class Reply {
        public int type;
        /**
         * Read directly; only data has a getter.
         */
        public int line;
        public PaiReplyEntity data;

        public PaiReplyEntity getData() {
            return data;
        }
    }
}
