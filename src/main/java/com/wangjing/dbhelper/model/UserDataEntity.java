package com.wangjing.dbhelper.model;

/**
 * The signed-in user's stored profile.
 */
public class UserDataEntity {
    /**
     * This id is primitive, so an unset user id reads as 0, never null.
     */
    public int user_id;
    public String username;
    public String avatar;
    public String phone;
    public String email;
    public String sign;
    public int gender;
    /**
     * The value is kept as a string, and nothing here parses or checks its format.
     */
    public String birthday;
    public String country;
    public String intelcode;
    /** The name a third-party platform gave the user (sent back when that identity has no account yet). */
    public String nickname;
    /** The session token the server hands out at sign-in. */
    public String token;
    /**
     * Numeric flags like this read 0 when they were never set.
     */
    public int is_branch_member;
    public String im_password;
    public String im_token;
    /** 1 for a VIP member. */
    public int is_vip;
    /** Real-name verification: 1 passed (FaceAuthResultEntity's status). */
    public int face_auth;

    public int getUser_id() {
        return user_id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public int getGender() {
        return gender;
    }

    /**
     * The value is stored as given, with no range enforced.
     */
    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setIntelcode(String intelcode) {
        this.intelcode = intelcode;
    }

    /**
     * There is no setter, so this is written only through the public field.
     */
    public String getNickname() {
        return nickname;
    }
}
