/*
 * Models the reply to a post page request: the base response carries a Data payload, and Data
 * holds a raw string plus a Params block of ids, counts, flags and share fields. All members are
 * private with a plain getter and setter; nothing is checked or computed, so each value is what
 * was last set.
 */
package com.pelmevex.app85648.entity.forum;

import com.pelmevex.app85648.entity.BaseResponseEntity;

/** The post page as the server answers it: the page html and the post's params. */
public class PostStringEntity extends BaseResponseEntity<PostStringEntity.Data> {

    /**
     * The payload type bound to the base class's generic parameter; its two fields are independent
     * and either may be null.
     */
    public static class Data {
        /**
         * Raw page markup as one string, null until set.
         */
        private String data;
        private Params params;

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }

        public Params getParams() {
            return params;
        }

        public void setParams(Params params) {
            this.params = params;
        }

        /**
         * Flat block of post values; no field derives from another, so each setter changes only
         * its own value.
         */
        public static class Params {
            /**
             * The ids are int, so an absent id reads back as 0 and cannot be told from a real 0.
             */
            private int tid;
            private int fid;
            private int touid;
            private String threadTitle;
            /**
             * The flags are plain ints; nothing here limits them to 0 and 1.
             */
            private int isping;
            private int isfavor;
            /**
             * Share text and links default to null, not empty strings.
             */
            private String sharelink;
            private String shareimg;
            private String sharecontent;
            private int replies;
            /**
             * Two separate flags; setting one never changes the other.
             */
            private int is_delete;
            private int is_can_del;

            public int getTid() {
                return tid;
            }

            public void setTid(int tid) {
                this.tid = tid;
            }

            public int getFid() {
                return fid;
            }

            public void setFid(int fid) {
                this.fid = fid;
            }

            public int getTouid() {
                return touid;
            }

            public void setTouid(int touid) {
                this.touid = touid;
            }

            public String getThreadTitle() {
                return threadTitle;
            }

            public void setThreadTitle(String threadTitle) {
                this.threadTitle = threadTitle;
            }

            public int getIsping() {
                return isping;
            }

            public void setIsping(int isping) {
                this.isping = isping;
            }

            public int getIsfavor() {
                return isfavor;
            }

            public void setIsfavor(int isfavor) {
                this.isfavor = isfavor;
            }

            public String getSharelink() {
                return sharelink;
            }

            public void setSharelink(String sharelink) {
                this.sharelink = sharelink;
            }

            public String getShareimg() {
                return shareimg;
            }

            public void setShareimg(String shareimg) {
                this.shareimg = shareimg;
            }

            public String getSharecontent() {
                return sharecontent;
            }

            public void setSharecontent(String sharecontent) {
                this.sharecontent = sharecontent;
            }

            public int getReplies() {
                return replies;
            }

            public void setReplies(int replies) {
                this.replies = replies;
            }

            public int getIs_delete() {
                return is_delete;
            }

            public void setIs_delete(int is_delete) {
                this.is_delete = is_delete;
            }

            public int getIs_can_del() {
                return is_can_del;
            }

            public void setIs_can_del(int is_can_del) {
                this.is_can_del = is_can_del;
            }
        }
    }
}
