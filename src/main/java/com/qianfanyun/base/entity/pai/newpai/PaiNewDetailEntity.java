package com.qianfanyun.base.entity.pai.newpai;

import com.pelmevex.app85648.entity.GdtAdEntity;
import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.base.entity.common.CommonUserEntity;
import com.qianfanyun.base.entity.pai.TopicEntity;

import java.util.List;

/**
 * One item of the video detail list: a small video (its post, author, counts, place, topics, reward and link) or, by type,
 * an ad slot.
 */
public class PaiNewDetailEntity {
    /**
     * The id of the thread or post, as target_type says.
     */
    public int target_id;
    /** 1 a forum thread, 2 a short post (pai). */
    public int target_type;
    /** The list layout: 0x7f a video, 0x1f5 an ad. */
    public int type;
    /** 1 shown to all (it can be liked, commented and shared). */
    public int status;
    public String content;
    public List<CommonAttachEntity> attaches;
    public CommonUserEntity author;
    /**
     * is_liked, like_num and reply_num have setters, so the shown item can change after a like or
     * a reply without a reload.
     */
    public int is_liked;
    public int like_num;
    public int reply_num;
    public String reply_url;
    public int reply_anonymous_type;
    public int forum_id;
    public int from;
    public LocationEntity location;
    public String ip_location;
    /**
     * Each topic is a TopicEntity.DataEntity, so it carries its own page link.
     */
    public List<TopicEntity.DataEntity> tags;
    public int has_package;
    /** 1 rewards, 2 gifts, else neither. */
    public int reward_mode;
    public String reward_str;
    public List<CommonUserEntity> reward_list;
    public String link_url;
    public String link_icon;
    public String link_text;
    public GdtAdEntity gdtAdEntity;
    /** Screen state: the text unfolded, the video shown full screen. */
    public transient boolean expand;
    /**
     * transient keeps both flags out of the item's JSON form, so a freshly parsed item starts
     * folded and not full screen.
     */
    public transient boolean fullVideo;

    /** Where the post was published. */
    public static class LocationEntity {
        /**
         * The coordinates stay text as sent; nothing here parses them.
         */
        public String lat;
        public String lng;
        public String string;

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }

        public String getString() {
            return string;
        }
    }

    public int getTarget_id() {
        return target_id;
    }

    public int getTarget_type() {
        return target_type;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public String getContent() {
        return content;
    }

    public List<CommonAttachEntity> getAttaches() {
        return attaches;
    }

    public CommonUserEntity getAuthor() {
        return author;
    }

    public int getIs_liked() {
        return is_liked;
    }

    public void setIs_liked(int is_liked) {
        this.is_liked = is_liked;
    }

    public int getLike_num() {
        return like_num;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public int getReply_num() {
        return reply_num;
    }

    public void setReply_num(int reply_num) {
        this.reply_num = reply_num;
    }

    public String getReply_url() {
        return reply_url;
    }

    public int getReply_anonymous_type() {
        return reply_anonymous_type;
    }

    public int getForum_id() {
        return forum_id;
    }

    public int getFrom() {
        return from;
    }

    public LocationEntity getLocation() {
        return location;
    }

    public String getIp_location() {
        return ip_location;
    }

    public List<TopicEntity.DataEntity> getTags() {
        return tags;
    }

    public int getHas_package() {
        return has_package;
    }

    public int getReward_mode() {
        return reward_mode;
    }

    public String getReward_str() {
        return reward_str;
    }

    public List<CommonUserEntity> getReward_list() {
        return reward_list;
    }

    public String getLink_url() {
        return link_url;
    }

    public String getLink_icon() {
        return link_icon;
    }

    public String getLink_text() {
        return link_text;
    }

    public GdtAdEntity getGdtAdEntity() {
        return gdtAdEntity;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public boolean isFullVideo() {
        return fullVideo;
    }

    public void setFullVideo(boolean fullVideo) {
        this.fullVideo = fullVideo;
    }

    /** Only a post shown to all can be liked and commented on (as it can be shared). */
    public boolean likeEnable() {
        // Compares with 1 only, so any other status, including 0 when the answer omits it,
        // disables liking and commenting.
        return status == 1;
    }
}
