/*
 * Holds one group's details inside an outer object made of an int ret, a String text and a
 * GroupDetailData payload. Every member is a plain field with a getter and a setter, so values
 * change only through the setters, and nothing is checked or converted. The nested data keeps
 * flags and counts as ints, text values as Strings and the members as a list of
 * ContactsDetailEntity. Only getNotice_at and getQr_url replace null with an empty string. Every
 * other getter can return null for an unset String or list, and 0 for an unset int.
 */
package com.pelmevex.app85648.entity.chat;

import com.qianfanyun.base.entity.chat.ContactsDetailEntity;

import java.util.List;

public class GroupDetailEntity {

    /**
     * Null until setData is called, so callers must check it before they read the nested fields.
     */
    private GroupDetailData data;
    private int ret;
    private String text;

    public GroupDetailData getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(GroupDetailData data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Static nested, so it can be created without an enclosing GroupDetailEntity instance.
     */
    public static class GroupDetailData {

        /**
         * The int flags here (can_search, ignore, is_admin, is_edit, is_ignore) default to 0 when
         * unset. Nothing limits them to 0 or 1.
         */
        private int can_search;
        private String cover;
        private String desc;
        private String eid;
        private int gid;
        private int ignore;
        private int is_admin;
        private int is_edit;
        private int is_ignore;
        private int max_num;
        private String name;
        private String notice;
        private String notice_at;
        private int num;
        private String qr_url;
        /**
         * getUsers returns the same list object that was stored, so changes made through it show
         * up in this object. It stays null if setUsers was never called.
         */
        private List<ContactsDetailEntity> users;

        public int getCan_search() {
            return can_search;
        }

        public String getCover() {
            return cover;
        }

        public String getDesc() {
            return desc;
        }

        public String getEid() {
            return eid;
        }

        public int getGid() {
            return gid;
        }

        public int getIgnore() {
            return ignore;
        }

        public int getIs_admin() {
            return is_admin;
        }

        public int getIs_edit() {
            return is_edit;
        }

        public int getIs_ignore() {
            return is_ignore;
        }

        public int getMax_num() {
            return max_num;
        }

        public String getName() {
            return name;
        }

        public String getNotice() {
            return notice;
        }

        /**
         * Never returns null. An unset notice_at gives "", so callers can test isEmpty() instead
         * of checking for null.
         */
        public String getNotice_at() {
            if (notice_at != null) {
                return notice_at;
            }
            return "";
        }

        public int getNum() {
            return num;
        }

        /**
         * Follows the same null-to-empty rule as getNotice_at, so an unset qr_url gives "".
         */
        public String getQr_url() {
            if (qr_url != null) {
                return qr_url;
            }
            return "";
        }

        public List<com.qianfanyun.base.entity.chat.ContactsDetailEntity> getUsers() {
            return users;
        }

        public void setCan_search(int can_search) {
            this.can_search = can_search;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setEid(String eid) {
            this.eid = eid;
        }

        public void setGid(int gid) {
            this.gid = gid;
        }

        public void setIgnore(int ignore) {
            this.ignore = ignore;
        }

        public void setIs_admin(int is_admin) {
            this.is_admin = is_admin;
        }

        public void setIs_edit(int is_edit) {
            this.is_edit = is_edit;
        }

        public void setIs_ignore(int is_ignore) {
            this.is_ignore = is_ignore;
        }

        public void setMax_num(int max_num) {
            this.max_num = max_num;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public void setNotice_at(String notice_at) {
            this.notice_at = notice_at;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setQr_url(String qr_url) {
            this.qr_url = qr_url;
        }

        public void setUsers(List<ContactsDetailEntity> users) {
            this.users = users;
        }

    }
}
