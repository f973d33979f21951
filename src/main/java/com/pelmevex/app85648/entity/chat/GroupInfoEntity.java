/*
 * Wraps one group's summary three levels deep: the outer object holds an int ret, a String text
 * and a DataEntity, whose only field is a Group. Reading a value takes getData().getGroup() and
 * then the field getter, and either step returns null if its setter was never called. Unlike
 * GroupDetailEntity, gid and num are Strings here, and im_group_id sits beside them. The remaining
 * flags are ints that default to 0. No getter substitutes a default for null.
 */
package com.pelmevex.app85648.entity.chat;

public class GroupInfoEntity {

    private DataEntity data;
    private int ret;
    private String text;

    public DataEntity getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Static nested, so it can be built without an enclosing GroupInfoEntity. Its only content is
     * the Group.
     */
    public static class DataEntity {

        private Group group;

        public Group getGroup() {
            return group;
        }

        public void setGroup(Group group) {
            this.group = group;
        }

        /**
         * Also static nested. Every getter returns the stored value unchanged, so an unset String
         * field comes back as null.
         */
        public static class Group {

            private String cover;
            private String desc;
            private String eid;
            /**
             * Held as a String, so comparing it with the int gid of the other group types needs a
             * conversion first.
             */
            private String gid;
            private String im_group_id;
            private int in_group;
            private int is_close;
            private int is_login;
            private int is_max;
            private String name;
            /**
             * Also a String rather than an int. Arithmetic needs parsing, and Integer.parseInt
             * throws NumberFormatException on null or on non-numeric text.
             */
            private String num;

            public String getCover() {
                return cover;
            }

            public String getDesc() {
                return desc;
            }

            public String getEid() {
                return eid;
            }

            public String getGid() {
                return gid;
            }

            public String getIm_group_id() {
                return im_group_id;
            }

            public int getIn_group() {
                return in_group;
            }

            public int getIs_close() {
                return is_close;
            }

            public int getIs_login() {
                return is_login;
            }

            public int getIs_max() {
                return is_max;
            }

            public String getName() {
                return name;
            }

            public String getNum() {
                return num;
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

            public void setGid(String gid) {
                this.gid = gid;
            }

            public void setIm_group_id(String im_group_id) {
                this.im_group_id = im_group_id;
            }

            public void setIn_group(int in_group) {
                this.in_group = in_group;
            }

            public void setIs_close(int is_close) {
                this.is_close = is_close;
            }

            public void setIs_login(int is_login) {
                this.is_login = is_login;
            }

            public void setIs_max(int is_max) {
                this.is_max = is_max;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNum(String num) {
                this.num = num;
            }
        }
    }
}
