/*
 * Wraps one user's avatar, uid and username strings in an outer int ret, String text and data
 * object. Here uid is a String, unlike the int uid in RadarEntity. Every getter returns its field
 * as stored.
 */
package com.pelmevex.app85648.entity.chat;

public class UserInfoEntity {

    private UserInfoData data;
    private int ret;
    private String text;

    public UserInfoData getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(UserInfoData data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Not static, so each UserInfoData holds a reference to an enclosing UserInfoEntity and is
     * created through it, e.g. entity.new UserInfoData().
     */
    public class UserInfoData {

        private String avatar;
        private String uid;
        private String username;

        public String getAvatar() {
            return avatar;
        }

        public String getUid() {
            return uid;
        }

        public String getUsername() {
            return username;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
