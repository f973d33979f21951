/*
 * Describes one red packet as a flat Serializable bean: string and int fields declared in groups
 * on shared lines, getters only, and two nested types for the story pictures and a won coupon.
 * Both nested types implement Serializable as well, since serializing the outer object reaches
 * them through story_items and award_coupon; a non-serializable element there would make writing
 * the object fail with NotSerializableException.
 */
package com.qianfanyun.base.entity.my;

import java.io.Serializable;
import java.util.List;

/** One activity red packet as the server describes it: its brand, story pictures and award. */
public class EnvelopeDetail implements Serializable {
    public String packet_name, brand_name, brand_desc, brand_logo, cover, story_title, story_desc, link, foot;
    public String award_name, award_name_unit, award_name_middle, award_sub_name, award_desc, award_empty_notice;
    /**
     * These three ints start at 0 on a new instance; 0 is not the expired value that getStatus
     * documents.
     */
    public int status, custom_cover, story_type;
    public List<MyImage> story_items;
    public AwardCoupon award_coupon;

    /**
     * getPacketName is camel case, unlike the other getters, which keep the field's underscores.
     */
    public String getPacketName() { return packet_name; }
    public String getBrand_name() { return brand_name; }
    public String getBrand_desc() { return brand_desc; }
    public String getBrand_logo() { return brand_logo; }
    public String getCover() { return cover; }
    public String getStory_title() { return story_title; }
    public String getStory_desc() { return story_desc; }
    public String getLink() { return link; }
    public String getFoot() { return foot; }
    public String getAward_name() { return award_name; }
    public String getAward_name_unit() { return award_name_unit; }
    public String getAward_name_middle() { return award_name_middle; }
    public String getAward_sub_name() { return award_sub_name; }
    public String getAward_desc() { return award_desc; }
    public String getAward_empty_notice() { return award_empty_notice; }
    /** 7: expired. */
    public int getStatus() { return status; }
    public int getCustom_cover() { return custom_cover; }
    public int getStory_type() { return story_type; }
    public List<MyImage> getStory_items() { return story_items; }
    public AwardCoupon getAward_coupon() { return award_coupon; }

    /**
     * Wraps each picture url in an object, so story_items is a list of objects, not of strings.
     */
    public static class MyImage implements Serializable {
        public String url;
    }

    /** A coupon won from the packet; type 1 goods, 2 cash, 3 welfare, 4 mall. */
    public static class AwardCoupon implements Serializable {
        /**
         * cash is kept as a string, so any arithmetic on it needs parsing first.
         */
        public String store_icon, name, remark, cash, expire_text;
        /**
         * Both ints start at 0, which is none of the four coupon types listed above.
         */
        public int type, user_coupon_id;

        public String getStore_icon() { return store_icon; }
        public String getName() { return name; }
        public String getRemark() { return remark; }
        public String getCash() { return cash; }
        public String getExpire_text() { return expire_text; }
        public int getType() { return type; }
        public int getUser_coupon_id() { return user_coupon_id; }
    }
}
