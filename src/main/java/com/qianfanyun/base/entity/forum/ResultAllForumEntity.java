package com.qianfanyun.base.entity.forum;

import java.util.List;

/**
 * All forum plates: parent forums, each with its sub-forums and whether the user follows them.
 */
public class ResultAllForumEntity {
    public static class DataEntity {
        public static class ForumsEntity {
            private List<SubforumEntity> subforum;

            public List<SubforumEntity> getSubforum() {
                return subforum;
            }

            public static class SubforumEntity {
                private String fid;
                private int isfavor;

                public String getFid() {
                    return fid;
                }

                public void setIsfavor(int isfavor) {
                    this.isfavor = isfavor;
                }
            }
        }
    }
}
