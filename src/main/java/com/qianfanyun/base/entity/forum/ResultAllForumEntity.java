/*
 * Three nested classes with plain getters and setters: DataEntity only nests the others and has no
 * fields, ForumsEntity is one parent forum with its name and sub-forum list, and SubforumEntity is
 * one plate.
 */
package com.qianfanyun.base.entity.forum;

import java.util.List;

/**
 * All forum plates: parent forums, each with its sub-forums and whether the user follows them.
 */
public class ResultAllForumEntity {
    public static class DataEntity {
        public static class ForumsEntity {
            private String name;
            /**
             * Stays null until setSubforum runs, and the setter stores the list it is given rather
             * than a copy.
             */
            private List<SubforumEntity> subforum;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setSubforum(List<SubforumEntity> subforum) {
                this.subforum = subforum;
            }

            public List<SubforumEntity> getSubforum() {
                return subforum;
            }

            public static class SubforumEntity {
                /**
                 * The plate id is kept as a String here, unlike the int fid in Params.
                 */
                private String fid;
                private int isfavor;
                private String name;

                public String getFid() {
                    return fid;
                }

                public void setFid(String fid) {
                    this.fid = fid;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public int getIsfavor() {
                    return isfavor;
                }

                public void setIsfavor(int isfavor) {
                    this.isfavor = isfavor;
                }
            }
        }
    }
}
