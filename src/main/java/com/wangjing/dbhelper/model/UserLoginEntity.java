package com.wangjing.dbhelper.model;

/**
 * One sign-in saved on this device (for switching accounts): the user and the password last used.
 */
public class UserLoginEntity {
    public int uid;
    public String userName;
    public String userPassword;

    public int getUid() {
        return uid;
    }

    public void setUserPassword(String userPassword) {
        this.userPassword = userPassword;
    }
}
