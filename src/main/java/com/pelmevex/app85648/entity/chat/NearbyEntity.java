/*
 * Carries a list of user entries under an int ret and a String text. Each DataEntity holds a
 * user_id, name and icon, distance and last-time strings, a group name and colour, image and badge
 * string lists, a UserTagEntity, and level, vip and gender values. equals treats two entries as
 * the same when their user_id matches. That lets list operations such as contains, indexOf and
 * remove find an entry by id even when its other fields differ. Every getter returns its field as
 * stored, with no null fallbacks.
 */
package com.pelmevex.app85648.entity.chat;

import com.qianfanyun.base.entity.my.UserTagEntity;

import java.util.List;

public class NearbyEntity {

    private int ret;
    private String text;
    /**
     * Null until setData runs, so an empty list and a missing one stay distinct.
     */
    private List<DataEntity> data;

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public static class DataEntity {

        /**
         * The only field equals compares. Changing it on an object already held in a collection
         * changes which entries that object matches.
         */
        private int user_id;
        private String user_name;
        private String user_icon;
        private int is_join_meet;
        private String near_distance;
        private String near_last_time;
        private String group_name;
        private String group_color;
        private List<String> img;
        private UserTagEntity tags;
        /**
         * A String, separate from the int lv and the String lv_name below. Nothing here keeps the
         * three consistent.
         */
        private String u_level;
        private int user_vip;
        private int user_gender;
        private String user_sign_message;
        private int lv;
        private String lv_name;
        private List<String> badges;

        /**
         * Any two DataEntity objects with equal user_id are equal, whatever their name, icon or
         * distance. For example, two entries with user_id 42 and different near_distance values
         * match, so list.remove(other) removes the first entry with 42. For any other argument,
         * including null, it defers to Object.equals, which compares identity and so returns
         * false.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj instanceof DataEntity) {
                // The instanceof check before the cast means arguments of other types never reach
                // the cast, so no ClassCastException can occur.
                DataEntity profileDataEntity = (DataEntity) obj;
                return getUser_id() == profileDataEntity.getUser_id();
            }
            return super.equals(obj);
        }

        public int getUser_id() {
            return user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getUser_icon() {
            return user_icon;
        }

        public int getIs_join_meet() {
            return is_join_meet;
        }

        public String getNear_distance() {
            return near_distance;
        }

        public String getNear_last_time() {
            return near_last_time;
        }

        public String getGroup_name() {
            return group_name;
        }

        public String getGroup_color() {
            return group_color;
        }

        public List<String> getImg() {
            return img;
        }

        public UserTagEntity getTags() {
            return tags;
        }

        public String getU_level() {
            return u_level;
        }

        public int getUser_vip() {
            return user_vip;
        }

        public int getUser_gender() {
            return user_gender;
        }

        public String getUser_sign_message() {
            return user_sign_message;
        }

        public int getLv() {
            return lv;
        }

        public String getLv_name() {
            return lv_name;
        }

        public List<String> getBadges() {
            return badges;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public void setUser_icon(String user_icon) {
            this.user_icon = user_icon;
        }

        public void setIs_join_meet(int is_join_meet) {
            this.is_join_meet = is_join_meet;
        }

        public void setNear_distance(String near_distance) {
            this.near_distance = near_distance;
        }

        public void setNear_last_time(String near_last_time) {
            this.near_last_time = near_last_time;
        }

        public void setGroup_name(String group_name) {
            this.group_name = group_name;
        }

        public void setGroup_color(String group_color) {
            this.group_color = group_color;
        }

        public void setImg(List<String> img) {
            this.img = img;
        }

        public void setTags(UserTagEntity tags) {
            this.tags = tags;
        }

        public void setU_level(String u_level) {
            this.u_level = u_level;
        }

        public void setUser_vip(int user_vip) {
            this.user_vip = user_vip;
        }

        public void setUser_gender(int user_gender) {
            this.user_gender = user_gender;
        }

        public void setUser_sign_message(String user_sign_message) {
            this.user_sign_message = user_sign_message;
        }

        public void setLv(int lv) {
            this.lv = lv;
        }

        public void setLv_name(String lv_name) {
            this.lv_name = lv_name;
        }

        public void setBadges(List<String> badges) {
            this.badges = badges;
        }
    }
}
