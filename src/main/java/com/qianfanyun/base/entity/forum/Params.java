/*
 * A flat holder: each field is public and has a getter but no setter, so values are read either
 * way and changed only by writing the fields. No defaults are set, so an unset int reads as 0 and
 * an unset string or object as null; retweet, wxMiniProgram and task_reply_info are nested objects
 * that may be absent.
 */
package com.qianfanyun.base.entity.forum;

/** Post-detail settings returned with the post page: ids, author, counts, share data, red packet and switches. */
public class Params {
    public int tid;
    public int fid;
    public int touid;
    /**
     * These are stored as int values rather than booleans; nothing here limits them to 0 or 1.
     */
    public int is_anonymous;
    public int is_delete;
    public int is_can_del;
    public String threadTitle;
    public int isping;
    public int isfavor;
    public int pingnum;
    public int replies;
    /**
     * replies and totalReplies are separate counts; this class keeps both and derives neither from
     * the other.
     */
    public int totalReplies;
    public int totalpages;
    public int ifcheck;
    public int allow_like;
    public int allow_reply;
    /**
     * The share fields are plain strings with no defaults, so any of them is null unless assigned.
     */
    public String sharelink;
    public String shareimg;
    public String shareTitle;
    public String sharecontent;
    public String share_poster_url;
    /**
     * share_help_num is a String, not an int, unlike the other counts here.
     */
    public String share_help_num;
    public com.qianfanyun.base.entity.WxParams wxMiniProgram;
    public com.qianfanyun.base.entity.pai.PaiPublishZhuanFaEntity retweet;
    /**
     * The red packet is described by three separate ints; with Java's field default of 0, any
     * packet value left unset reads as 0.
     */
    public int package_id;
    public int package_status;
    public int package_open;
    public String direct;
    public String allow_edit_url;
    public String author;
    public int is_hot_pings;
    public int is_hide_poster;
    public int is_hide_poster_content;
    /**
     * The three float_frame fields are independent: an icon or link can be set while
     * show_float_frame is 0.
     */
    public int show_float_frame;
    public String float_frame_icon;
    public String float_frame_direct;
    /**
     * The same TaskReplyInfo type that ForumReplySuccessEvent and ThumbsUpEntity carry; its getter
     * returns this reference itself, so changes made through it show here.
     */
    public TaskReplyInfo task_reply_info;

    /**
     * Getters return the fields as they are, with no fallback for 0 or null.
     */
    public int getTid() {
        return tid;
    }

    public int getFid() {
        return fid;
    }

    public int getTouid() {
        return touid;
    }

    public int getIs_anonymous() {
        return is_anonymous;
    }

    public int getIs_delete() {
        return is_delete;
    }

    public int getIs_can_del() {
        return is_can_del;
    }

    public String getThreadTitle() {
        return threadTitle;
    }

    public int getIsping() {
        return isping;
    }

    public int getIsfavor() {
        return isfavor;
    }

    public int getPingnum() {
        return pingnum;
    }

    public int getReplies() {
        return replies;
    }

    public int getTotalReplies() {
        return totalReplies;
    }

    public int getTotalpages() {
        return totalpages;
    }

    public int getIfcheck() {
        return ifcheck;
    }

    public int getAllow_like() {
        return allow_like;
    }

    public int getAllow_reply() {
        return allow_reply;
    }

    public String getSharelink() {
        return sharelink;
    }

    public String getShareimg() {
        return shareimg;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getSharecontent() {
        return sharecontent;
    }

    public String getShare_poster_url() {
        return share_poster_url;
    }

    public String getShare_help_num() {
        return share_help_num;
    }

    public com.qianfanyun.base.entity.WxParams getWxMiniProgram() {
        return wxMiniProgram;
    }

    public com.qianfanyun.base.entity.pai.PaiPublishZhuanFaEntity getRetweet() {
        return retweet;
    }

    public int getPackage_id() {
        return package_id;
    }

    public int getPackage_status() {
        return package_status;
    }

    public int getPackage_open() {
        return package_open;
    }

    public String getDirect() {
        return direct;
    }

    public String getAllow_edit_url() {
        return allow_edit_url;
    }

    public String getAuthor() {
        return author;
    }

    public int getIs_hot_pings() {
        return is_hot_pings;
    }

    public int getIs_hide_poster() {
        return is_hide_poster;
    }

    public int getIs_hide_poster_content() {
        return is_hide_poster_content;
    }

    public int getShow_float_frame() {
        return show_float_frame;
    }

    public String getFloat_frame_icon() {
        return float_frame_icon;
    }

    public String getFloat_frame_direct() {
        return float_frame_direct;
    }

    public TaskReplyInfo getTask_reply_info() {
        return task_reply_info;
    }
}
