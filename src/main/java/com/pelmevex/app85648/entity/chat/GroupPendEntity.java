/*
 * Holds one group record with its gid, im_group_id, an int status and several display strings,
 * wrapped in an outer int ret, String text and data. In GroupPendData, the getters for cover,
 * desc, eid, name and text return "" when the field is null, so callers can use them directly.
 * getIm_group_id is the exception and can return null. The outer getText has no such fallback, and
 * getData returns null until setData is called.
 */
package com.pelmevex.app85648.entity.chat;

public class GroupPendEntity {

    private GroupPendData data;
    private int ret;
    private String text;

    public GroupPendData getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(GroupPendData data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Static nested, so it can be created without an enclosing GroupPendEntity.
     */
    public static class GroupPendData {

        private String cover;
        private String desc;
        private String eid;
        private int gid;
        private String im_group_id;
        private String name;
        private int status;
        /**
         * Separate from the outer text field. getText in this class reads only this field.
         */
        private String text;

        public String getCover() {
            if (cover != null) {
                return cover;
            } else {
                return "";
            }
        }

        public String getDesc() {
            if (desc != null) {
                return desc;
            } else {
                return "";
            }
        }

        public String getEid() {
            if (eid != null) {
                return eid;
            } else {
                return "";
            }
        }

        public int getGid() {
            return gid;
        }

        /**
         * Unlike the neighbouring String getters, this one returns null when the field is unset,
         * so callers that pass it on must check it.
         */
        public String getIm_group_id() {
            return im_group_id;
        }

        public String getName() {
            if (name != null) {
                return name;
            } else {
                return "";
            }
        }

        /**
         * Defaults to 0 when never set, so a status of 0 cannot be told apart from a missing
         * value.
         */
        public int getStatus() {
            return status;
        }

        public String getText() {
            if (text != null) {
                return text;
            } else {
                return "";
            }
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

        public void setIm_group_id(String im_group_id) {
            this.im_group_id = im_group_id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
