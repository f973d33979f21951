package com.wangjing.dbhelper.model;

/**
 * One sign-in saved on this device (for switching accounts): the user, the password last used (none after an SMS
 * sign-in) and when.
 */
public class UserLoginEntity {
    /**
     * The id is primitive, so 0 means it was never set.
     */
    public int uid;
    public String userName;
    public String userPassword;
    public long time;

    public int getUid() {
        return uid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserPassword(String userPassword) {
        this.userPassword = userPassword;
    }

    /** The password as typed. */
    public String getDecodeUserPassword() {
        // This returns the stored field unchanged, with no decoding, and it may be null.
        return userPassword;
    }
}
