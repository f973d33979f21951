/*
 * Models the friends page response as plain data: ext holds the tab strip and which tab is
 * selected, feed holds the list rows, and head and top are lists whose element classes declare no
 * members. Every field is public and also reachable through a getter and setter, so a parser can
 * fill it either way. The accessors only read and store references, with no copying, defaulting or
 * validation. Each feed row wraps one DataBean describing a user, and carries line and type
 * alongside it as plain ints.
 */
package com.pelmevex.app85648.entity;

import com.qianfanyun.base.entity.my.UserTagEntity;

import java.util.List;

public class MyFriendsEntity {

    /**
     * ext : {"tab_id":1,"tabs":[{"tab_id":3,"tab_name":"推荐关注"},{"tab_id":2,"tab_name":"附近的人"},{"tab_id":1,"tab_name":"缘分天空"}]}
     * feed : [{"data":{...},"line":59,"type":1}]
     * head : []
     * top : []
     */

    public ExtBean ext;
    /**
     * Kept in the order received; each element pairs a user record with its line and type values,
     * and the list stays null until set.
     */
    public List<FeedBean> feed;
    /**
     * HeadBean and TopBean declare no members, so elements of head and top carry no data in this
     * model beyond their count.
     */
    public List<HeadBean> head;
    public List<TopBean> top;

    public ExtBean getExt() {
        return ext;
    }

    public void setExt(ExtBean ext) {
        this.ext = ext;
    }

    public List<FeedBean> getFeed() {
        return feed;
    }

    public void setFeed(List<FeedBean> feed) {
        this.feed = feed;
    }

    public List<HeadBean> getHead() {
        return head;
    }

    public void setHead(List<HeadBean> head) {
        this.head = head;
    }

    public List<TopBean> getTop() {
        return top;
    }

    public void setTop(List<TopBean> top) {
        this.top = top;
    }

    /**
     * Tab strip settings: tab_id names the selected tab; in the sample, tab_id 1 matches the last
     * of the three entries in tabs.
     */
    public static class ExtBean {
        /**
         * tab_id : 1
         * tabs : [{"tab_id":3,"tab_name":"推荐关注"},{"tab_id":2,"tab_name":"附近的人"},{"tab_id":1,"tab_name":"缘分天空"}]
         */

        public int tab_id;
        public List<TabBean> tabs;

        public int getTab_id() {
            return tab_id;
        }

        public void setTab_id(int tab_id) {
            this.tab_id = tab_id;
        }

        public List<TabBean> getTabs() {
            return tabs;
        }

        public void setTabs(List<TabBean> tabs) {
            this.tabs = tabs;
        }
    }

    /**
     * One tab entry; its tab_id shares its id space with ExtBean.tab_id, and tab_name is the label
     * text.
     */
    public static class TabBean {
        /**
         * tab_id : 3
         * tab_name : 推荐关注
         */

        public int tab_id;
        public String tab_name;

        public int getTab_id() {
            return tab_id;
        }

        public void setTab_id(int tab_id) {
            this.tab_id = tab_id;
        }

        public String getTab_name() {
            return tab_name;
        }

        public void setTab_name(String tab_name) {
            this.tab_name = tab_name;
        }
    }

    /**
     * One feed row; data stays null if no data object was set, and line and type read 0 when never
     * assigned.
     */
    public static class FeedBean {
        /**
         * line : 59
         * type : 1
         */

        public DataBean data;
        public int line;
        public int type;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public int getLine() {
            return line;
        }

        public void setLine(int line) {
            this.line = line;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * User record for a feed row. user_id and uid are two separate string fields with no link
     * between them in this class, and gender, is_followed and is_vip are ints, not booleans, so
     * callers compare numeric codes.
     */
    public static class DataBean {

        public String avatar;
        public String direct;
        public int gender;
        public int is_followed;
        public int is_vip;
        public String show_name;
        public String signature;
        public String username;
        public String user_id;
        public String uid;
        public UserTagEntity tags;
        /**
         * Badges are plain strings; the list reference is stored and returned as is, so changes
         * made through it are seen by every holder.
         */
        public List<String> badges;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getDirect() {
            return direct;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public int getIs_followed() {
            return is_followed;
        }

        public void setIs_followed(int is_followed) {
            this.is_followed = is_followed;
        }

        public int getIs_vip() {
            return is_vip;
        }

        public void setIs_vip(int is_vip) {
            this.is_vip = is_vip;
        }

        public String getShow_name() {
            return show_name;
        }

        public void setShow_name(String show_name) {
            this.show_name = show_name;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public UserTagEntity getTags() {
            return tags;
        }

        public void setTags(UserTagEntity tags) {
            this.tags = tags;
        }

        public List<String> getBadges() {
            return badges;
        }

        public void setBadges(List<String> badges) {
            this.badges = badges;
        }

    }

    public static class TopBean {
    }

    public static class HeadBean {
    }
}
