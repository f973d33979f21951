/*
 * Models a response with a numeric ret, a text string and a list of comment message records. Each
 * record may carry a CommonUserEntity and one PostAttacheEntity with media details. The outer
 * class stores the list it is given and returns that same list, so callers share one List
 * instance. No default list is set, so callers must check for null before iterating. The nested
 * types are static, so each can be built or read without an outer instance.
 */
package com.pelmevex.app85648.entity.chat;

import com.qianfanyun.base.entity.common.CommonUserEntity;

import java.util.List;

public class ChatCommentMessageEntity {

    /**
     * An int that reads 0 when never set, so a zero here cannot be told apart from an absent
     * value.
     */
    private int ret;
    private String text;
    /**
     * Left null until setData runs; getData returns this same reference without copying, so
     * changes to the returned list show up in this object.
     */
    private List<ChatCommentMessageData> data;

    public List<ChatCommentMessageData> getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(List<ChatCommentMessageData> data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * One message record; its int fields, such as is_read, is_master, floor_id and reply_id,
     * default to 0, and its object fields default to null until their setters run.
     */
    public static class ChatCommentMessageData {

        private int id;
        private int target_id;
        /**
         * Author data in the base library's CommonUserEntity type; this is null when it has not
         * been set.
         */
        private CommonUserEntity user;
        private int is_read;
        private String content;
        private int type;
        private int floor_id;
        private int is_master;
        private int reply_id;
        private String quote_content;
        private String post_title;
        /**
         * Attachment for the related post, typed by the sibling nested class declared below; null
         * when the record carries none.
         */
        private PostAttacheEntity post_attach;
        private String direct;
        /**
         * Kept as a String, so no date parsing happens here, and any comparison on it is a text
         * comparison.
         */
        private String created_at;
        private String desc;
        private int show_type;

        public String getContent() {
            return content;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getDesc() {
            return desc;
        }

        public String getDirect() {
            return direct;
        }

        public int getFloor_id() {
            return floor_id;
        }

        public int getId() {
            return id;
        }

        public int getIs_master() {
            return is_master;
        }

        public int getIs_read() {
            return is_read;
        }

        public PostAttacheEntity getPost_attach() {
            return post_attach;
        }

        public String getPost_title() {
            return post_title;
        }

        public String getQuote_content() {
            return quote_content;
        }

        public int getReply_id() {
            return reply_id;
        }

        public int getShow_type() {
            return show_type;
        }

        public int getTarget_id() {
            return target_id;
        }

        public int getType() {
            return type;
        }

        public CommonUserEntity getUser() {
            return user;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }

        public void setFloor_id(int floor_id) {
            this.floor_id = floor_id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_master(int is_master) {
            this.is_master = is_master;
        }

        public void setIs_read(int is_read) {
            this.is_read = is_read;
        }

        public void setPost_attach(PostAttacheEntity post_attach) {
            this.post_attach = post_attach;
        }

        public void setPost_title(String post_title) {
            this.post_title = post_title;
        }

        public void setQuote_content(String quote_content) {
            this.quote_content = quote_content;
        }

        public void setReply_id(int reply_id) {
            this.reply_id = reply_id;
        }

        public void setShow_type(int show_type) {
            this.show_type = show_type;
        }

        public void setTarget_id(int target_id) {
            this.target_id = target_id;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUser(CommonUserEntity user) {
            this.user = user;
        }


    }

    /**
     * Media details for one attachment: numeric aid, width, height, type and length, plus three
     * URL strings. None of the setters check ranges, so a width or height of 0 means either a real
     * zero or an unset value.
     */
    public static class PostAttacheEntity {

        private int aid;
        private int width;
        private int height;
        private int type;
        /**
         * origin_url, thumb_url and play_url are independent strings; any of them may be null, and
         * nothing here ties one of them to the type value.
         */
        private String origin_url;
        private String thumb_url;
        private String play_url;
        private int length;

        public int getAid() {
            return aid;
        }

        public int getHeight() {
            return height;
        }

        public int getLength() {
            return length;
        }

        public String getOrigin_url() {
            return origin_url;
        }

        public String getPlay_url() {
            return play_url;
        }

        public String getThumb_url() {
            return thumb_url;
        }

        public int getType() {
            return type;
        }

        public int getWidth() {
            return width;
        }

        public void setAid(int aid) {
            this.aid = aid;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setLength(int length) {
            this.length = length;
        }

        public void setOrigin_url(String origin_url) {
            this.origin_url = origin_url;
        }

        public void setPlay_url(String play_url) {
            this.play_url = play_url;
        }

        public void setThumb_url(String thumb_url) {
            this.thumb_url = thumb_url;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }

}
