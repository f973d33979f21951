package com.qianfanyun.base.entity.infoflowmodule;

/**
 * A paid-content video: texts and counts, the page of a web player (url) or the stream of the native one (video_url),
 * and whether the user has paid for it (is_pay) and its price.
 */
public class ContentPayVideoInfo {
    /** Set in lists, where each item opens its detail page. */
    public int id;
    public String title;
    public String description;
    public String url;
    public String video_url;
    /**
     * The counts are Strings that start at "0". Parse them before changing them on a like.
     */
    public String view_num = "0";
    public String reply_num = "0";
    public String like_num = "0";
    public boolean is_like;
    /**
     * An int, not a boolean, so compare it with 1.
     */
    public int is_pay;
    public String price;
    /**
     * Kept only through its getter and setter. Its unit is whatever the player passes in.
     */
    private long currentProgress;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    public String getVideo_url() {
        return video_url;
    }

    public String getView_num() {
        return view_num;
    }

    public String getReply_num() {
        return reply_num;
    }

    public String getLike_num() {
        return like_num;
    }

    public void setLike_num(String like_num) {
        this.like_num = like_num;
    }

    public boolean getIs_like() {
        return is_like;
    }

    /**
     * Update is_like and like_num together so the shown count matches the state.
     */
    public void setIs_like(boolean is_like) {
        this.is_like = is_like;
    }

    public int getIs_pay() {
        return is_pay;
    }

    public String getPrice() {
        return price;
    }

    public long getCurrentProgress() {
        return currentProgress;
    }

    public void setCurrentProgress(long currentProgress) {
        this.currentProgress = currentProgress;
    }
}
