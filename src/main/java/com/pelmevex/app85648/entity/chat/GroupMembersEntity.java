/*
 * Models a response with a ret code, text and a GroupMembersData page holding a list of
 * ContactsDetailEntity users plus an is_end int. No field gets a default object, so data and users
 * stay null until their setters run.
 */
package com.pelmevex.app85648.entity.chat;

import com.qianfanyun.base.entity.chat.ContactsDetailEntity;

import java.util.List;

public class GroupMembersEntity {

    private int ret;
    private String text;
    private GroupMembersData data;

    public GroupMembersData getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(GroupMembersData data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    public static class GroupMembersData {
    /**
     * An int, so 0 is both a possible real value and the default when unset.
     */
    private int is_end;
    private List<ContactsDetailEntity> users;

        public int getIs_end() {
            return is_end;
        }

        public List<ContactsDetailEntity> getUsers() {
            return users;
        }

        public void setIs_end(int is_end) {
            this.is_end = is_end;
        }

        public void setUsers(List<ContactsDetailEntity> users) {
            this.users = users;
        }
    }
}
