/*
 * Models a response with a ret code, text and a list of service entries, each holding a serviceId,
 * uid, username and avatar. The entry getters for username and avatar turn null into an empty
 * string. Both classes override toString.
 */
package com.pelmevex.app85648.entity.chat;

import java.util.List;

public class EnterServiceListEntity {

    private int ret;
    private String text;
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;


    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        // data prints through List.toString, which calls the toString of each DataEntity, so one
        // string shows the whole list; a null list prints as data=null.
        return "EnterServiceListEntity{" +
                "ret=" + ret +
                ", text='" + text + '\'' +
                ", data=" + data +
                '}';
    }

    public static class DataEntity {

        private int serviceId;
        private int uid;
        private String username;
        private String avatar;


        /**
         * Returns an empty string in place of null so that callers can use the value without a
         * null check; the stored field itself stays null.
         */
        public String getAvatar() {
            return avatar == null ? "" : avatar;
        }

        public int getServiceId() {
            return serviceId;
        }

        public int getUid() {
            return uid;
        }

        public String getUsername() {
            return username == null ? "" : username;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setServiceId(int serviceId) {
            this.serviceId = serviceId;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        @Override
        public String toString() {
            // Reads the raw fields rather than the getters, so an unset username prints as 'null'
            // here, while getUsername returns an empty string.
            return "HomeActivityEntity{" +
                    "serviceId=" + serviceId +
                    ", uid=" + uid +
                    ", username='" + username + '\'' +
                    ", avatar='" + avatar + '\'' +
                    '}';
        }
    }
}
