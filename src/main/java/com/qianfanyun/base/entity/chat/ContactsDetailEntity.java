/*
 * Holds one contact's uid, nickname and avatar, written through setters and read through getters.
 */
package com.qianfanyun.base.entity.chat;

import java.io.Serializable;

public class ContactsDetailEntity implements Serializable {
    private int uid;
    private String nickname;
    private String avatar;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Returns only the nickname, so anything that prints this object shows the name, and it
     * returns null when no nickname was set.
     */
    @Override
    public String toString() {
        return nickname;
    }
}
