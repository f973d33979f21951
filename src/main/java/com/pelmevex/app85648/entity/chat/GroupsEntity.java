/*
 * Wraps a list of group entries with an int ret and a String text. GroupsList.getList never
 * returns null: if no list is set, it creates an empty ArrayList and keeps it. Each GroupsData
 * String getter except getIm_group_id turns null into "". getData itself can still return null, so
 * callers need one null check on the payload before the list is safe to use.
 */
package com.pelmevex.app85648.entity.chat;

import java.util.ArrayList;
import java.util.List;

public class GroupsEntity {

    private GroupsList data;
    private int ret;
    private String text;

    public GroupsList getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(GroupsList data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    public static class GroupsList {
        private List<GroupsData> list;

        public List<GroupsData> getList() {
            // The new list is stored in the field, so items added through the returned list stay
            // in this object. For example, getList().add(x) on an unset list leaves
            // getList().size() at 1 afterwards. A later setList(null) clears it, and the next
            // getList creates a fresh empty list.
            if (list == null) {
                list = new ArrayList<>();
            }
            return list;
        }

        public void setList(List<GroupsData> list) {
            this.list = list;
        }

        /**
         * Static nested at both levels, so entries can be created without any outer instance.
         */
        public static class GroupsData {
            private String cover;
            private String desc;
            private String eid;
            private int gid;
            private String im_group_id;
            /**
             * An int flag that defaults to 0 when unset. Nothing here limits it to 0 or 1.
             */
            private int is_max;
            private String name;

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

            public int getIs_max() {
                return is_max;
            }

            public String getName() {
                if (name != null) {
                    return name;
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

            public void setIs_max(int is_max) {
                this.is_max = is_max;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
