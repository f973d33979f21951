/*
 * Describes one entry with an apply_id, an int type, a gid, and display strings for title, bottom
 * text, bottom colour, reason and time. A nested GroupData carries the group's name, cover,
 * im_group_id and eid. Only getReason replaces null with "". The other getters return whatever was
 * set.
 */
package com.pelmevex.app85648.entity.chat;

public class GroupInformData {

    private int apply_id;
    private int type;
    /**
     * Holds a GroupData, which is an inner class, so each such object is tied to some enclosing
     * GroupInformData instance.
     */
    private GroupData group;
    private int gid;
    private String title;
    private String bottom;
    private String bottom_color;
    private String reason;
    private String time;

    public int getApply_id() {
        return apply_id;
    }

    public String getBottom() {
        return bottom;
    }

    public String getBottom_color() {
        return bottom_color;
    }

    public int getGid() {
        return gid;
    }

    public GroupData getGroup() {
        return group;
    }

    /**
     * Returns "" when reason is unset, so callers can display it or measure its length without a
     * null check. The other String getters here give no such guarantee.
     */
    public String getReason() {
        if (reason != null) {
            return reason;
        } else {
            return "";
        }
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setApply_id(int apply_id) {
        this.apply_id = apply_id;
    }

    public void setBottom(String bottom) {
        this.bottom = bottom;
    }

    public void setBottom_color(String bottom_color) {
        this.bottom_color = bottom_color;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public void setGroup(GroupData group) {
        this.group = group;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Not static, so each GroupData keeps a reference to an enclosing GroupInformData and is
     * created through it, e.g. outer.new GroupData(). Its implicit constructor takes that outer
     * instance as a parameter, so there is no true no-argument constructor.
     */
    public class GroupData {

        private String name;
        private String cover;
        private String im_group_id;
        private String eid;

        public String getCover() {
            return cover;
        }

        public String getEid() {
            return eid;
        }

        public String getIm_group_id() {
            return im_group_id;
        }

        public String getName() {
            return name;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setEid(String eid) {
            this.eid = eid;
        }

        public void setIm_group_id(String im_group_id) {
            this.im_group_id = im_group_id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

}
