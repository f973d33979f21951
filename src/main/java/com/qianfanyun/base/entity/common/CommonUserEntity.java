package com.qianfanyun.base.entity.common;

public class CommonUserEntity {
    public int user_id;
    public String avatar;

    public int getUser_id() {
        return user_id;
    }

    public String getAvatar() {
        return avatar;
    }
}
