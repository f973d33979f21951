/*
 * Models a response carrying a ret code, a text message, a DataEntity that holds a list of group
 * records, and an Affair with a title, link, level and reward numbers. hasaffair is a separate
 * int, and nothing here keeps it in step with the affair object. A caller can therefore see a
 * nonzero hasaffair with a null affair, or the other way round. Both nested types override
 * toString to list their fields.
 */
package com.pelmevex.app85648.entity.chat;

import java.util.List;

public class ChatGroupConnectedHomePageEntity {

    private int ret;
    private String text;
    private DataEntity data;
    private Affair affair;
    /**
     * Stored on its own with no link to affair; its default of 0 is the same as an unset value.
     */
    private int hasaffair;

    public Affair getAffair() {
        return affair;
    }

    public DataEntity getData() {
        return data;
    }

    public int getHasaffair() {
        return hasaffair;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }


    public void setAffair(Affair affair) {
        this.affair = affair;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setHasaffair(int hasaffair) {
        this.hasaffair = hasaffair;
    }


    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Event details with progress counters; level, exp and gold are ints that default to 0 and
     * accept any value, negative ones included.
     */
    public static class Affair {

        private String title;// String	小事件标题
        private String desc;// String	小事件描述
        private String link;// String	小事件跳转
        private int level; //int	当前等级
        private String levelname;//String	当期等级名称
        private int exp;//int	经验值
        private int gold;//int	金币数

        public String getDesc() {
            return desc;
        }

        public int getExp() {
            return exp;
        }

        public int getGold() {
            return gold;
        }

        public int getLevel() {
            return level;
        }

        public String getLevelname() {
            return levelname;
        }

        public String getLink() {
            return link;
        }

        public String getTitle() {
            return title;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setExp(int exp) {
            this.exp = exp;
        }

        public void setGold(int gold) {
            this.gold = gold;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setLevelname(String levelname) {
            this.levelname = levelname;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Builds a one-line dump of every field; a null string prints as the word null inside the
         * quotes, for example title='null'.
         */
        @Override
        public String toString() {
            return "Affair{" +
                    "title='" + title + '\'' +
                    ", desc='" + desc + '\'' +
                    ", link='" + link + '\'' +
                    ", level=" + level +
                    ", levelname='" + levelname + '\'' +
                    ", exp=" + exp +
                    ", gold=" + gold +
                    '}';
        }
    }

    /**
     * Wraps the list of group records; list is public, so code can read or replace it directly as
     * well as through the accessors, and it starts null.
     */
    public static class DataEntity {


        public List<GroupChatDataList> list;

        public List<GroupChatDataList> getList() {
            return list;
        }

        public void setList(List<GroupChatDataList> list) {
            this.list = list;
        }


        /**
         * One group record, keeping two separate ids: gid as an int and eid as a string, plus
         * name, desc, cover and an int relate.
         */
        public static class GroupChatDataList {

            private int gid;
            private String eid;
            private String name;
            private String desc;
            private String cover;
            private int relate;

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

            public String getName() {
                return name;
            }

            public int getRelate() {
                return relate;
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

            public void setName(String name) {
                this.name = name;
            }

            public void setRelate(int relate) {
                this.relate = relate;
            }

            /**
             * Lists all six fields; a record with gid 5 and nothing else set prints
             * GroupChatDataList{gid=5, eid='null', name='null', desc='null', cover='null',
             * relate=0}.
             */
            @Override
            public String toString() {
                return "GroupChatDataList{" +
                        "gid=" + gid +
                        ", eid='" + eid + '\'' +
                        ", name='" + name + '\'' +
                        ", desc='" + desc + '\'' +
                        ", cover='" + cover + '\'' +
                        ", relate=" + relate +
                        '}';
            }
        }

    }
}
