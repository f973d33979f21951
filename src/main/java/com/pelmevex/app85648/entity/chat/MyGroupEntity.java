/*
 * Has the same shape as GroupsEntity, except each entry carries an int status instead of is_max,
 * and the outer getText also maps null to "". getList lazily creates and keeps an empty ArrayList.
 * The entry String getters, except getIm_group_id, never return null. MyGroupData is a non-static
 * inner class of MyGroupList, so each entry is tied to a MyGroupList instance.
 */
package com.pelmevex.app85648.entity.chat;

import java.util.ArrayList;
import java.util.List;

public class MyGroupEntity {

    private MyGroupList data;
    private int ret;
    private String text;

    public MyGroupList getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    /**
     * Falls back to "" on null, so callers can show it without a null check. getText in the other
     * wrappers of this package returns the field unchanged.
     */
    public String getText() {
        if (text != null) {
            return text;
        } else {
            return "";
        }
    }

    public void setData(MyGroupList data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    public static class MyGroupList {
        private List<MyGroupData> list;

        public List<MyGroupData> getList() {
            // On the first read with no list set, creates an empty list and stores it, so
            // getList().add(...) on a fresh MyGroupList persists. setList(null) clears it until
            // the next read.
            if (list == null) {
                list = new ArrayList<>();
            }
            return list;
        }

        public void setList(List<MyGroupData> list) {
            this.list = list;
        }

        /**
         * Not static, so each MyGroupData keeps a reference to the MyGroupList that created it and
         * is built with list.new MyGroupData(). Its implicit constructor takes that outer
         * instance.
         */
        public class MyGroupData {

            private String cover;
            private String desc;
            private String eid;
            private int gid;
            private String im_group_id;
            private String name;
            private int status;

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
             * Returns null when unset, unlike the other String getters of this class.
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
             * Defaults to 0 when never set, so 0 cannot be told apart from a missing status.
             */
            public int getStatus() {
                return status;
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
        }
    }

}
