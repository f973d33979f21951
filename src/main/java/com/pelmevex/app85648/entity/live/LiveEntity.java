/*
 * Serializable response for one live broadcast: a DataEntity with the id, title, push address, hot
 * and look counts and a UserEntity for the host, next to top-level gift and live counts. Each
 * nested class is also Serializable, so the whole graph goes through Java serialization and any
 * added field type must be serializable too.
 */
package com.pelmevex.app85648.entity.live;

import java.io.Serializable;

/** A live broadcast as the server answers it: the live itself (data), and on finishing its gift and live counts. */
public class LiveEntity implements Serializable {
    private DataEntity data;
    /**
     * Kept as text, unlike live_num, so it must be parsed before any sum.
     */
    private String gift_num;
    /**
     * Boxed Integer, so it can be null; unboxing a null into int throws NullPointerException.
     */
    private Integer live_num;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public String getGift_num() {
        return gift_num;
    }

    public void setGift_num(String gift_num) {
        this.gift_num = gift_num;
    }

    public Integer getLive_num() {
        return live_num;
    }

    public void setLive_num(Integer live_num) {
        this.live_num = live_num;
    }

    public static class DataEntity implements Serializable {
        private int live_id;
        private String title;
        private String push_url;
        private int hot;
        private int look;
        /**
         * May be null; chaining getUser().getAvatar() then throws.
         */
        private UserEntity user;

        public int getLive_id() {
            return live_id;
        }

        public void setLive_id(int live_id) {
            this.live_id = live_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPush_url() {
            return push_url;
        }

        public void setPush_url(String push_url) {
            this.push_url = push_url;
        }

        public int getHot() {
            return hot;
        }

        public void setHot(int hot) {
            this.hot = hot;
        }

        public int getLook() {
            return look;
        }

        public void setLook(int look) {
            this.look = look;
        }

        public UserEntity getUser() {
            return user;
        }

        public void setUser(UserEntity user) {
            this.user = user;
        }
    }

    /**
     * Holds only the host's avatar.
     */
    public static class UserEntity implements Serializable {
        private String avatar;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
