package com.qianfanyun.base.entity.common;

/**
 * A user as lists show it, with the follow state the signed-in user sees.
 */
public class CommonUserEntity {
    public int user_id;
    public String avatar;
    public String username;
    /** The user's page link. */
    public String direct;
    /** 1 followed by the signed-in user, 0 not, -1 no follow button. */
    public int is_followed;

    public int getUser_id() {
        return user_id;
    }

    /** The same id as user_id. */
    public int getUid() {
        return user_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getUsername() {
        return username;
    }

    public String getDirect() {
        return direct;
    }

    public int getIs_followed() {
        return is_followed;
    }

    /**
     * The only setter here, for a follow state changed in place. Keep it to 1, 0 or -1.
     */
    public void setIs_followed(int is_followed) {
        this.is_followed = is_followed;
    }
}
