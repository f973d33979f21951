package com.qianfanyun.base.entity.infoflowmodule.base;

import com.qianfanyun.base.entity.forum.ForumPlateShareEntity;
import com.qianfanyun.base.entity.infoflowmodule.HomeColumnForumExt;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowForumExtEntity;

import java.util.List;

/** A page of info-flow modules as the server sends it: pinned, header and feed modules. */
public class ModuleDataEntity {

    public static class DataEntity {
        /**
         * top, head and feed may each be null or empty. hasModuleData checks all three.
         */
        public List<ModuleItemEntity> top;
        public List<ModuleItemEntity> head;
        public List<ModuleItemEntity> feed;
        /** Where the next page starts; sent back to load more. */
        public String cursors;
        /** A forum plate's extras: its tabs, forum and share data. */
        public ExtEntity ext;

        public List<ModuleItemEntity> getTop() {
            return top;
        }

        public void setTop(List<ModuleItemEntity> top) {
            this.top = top;
        }

        public List<ModuleItemEntity> getHead() {
            return head;
        }

        public void setHead(List<ModuleItemEntity> head) {
            this.head = head;
        }

        public List<ModuleItemEntity> getFeed() {
            return feed;
        }

        public void setFeed(List<ModuleItemEntity> feed) {
            this.feed = feed;
        }

        public String getCursors() {
            return cursors;
        }

        public void setCursors(String cursors) {
            this.cursors = cursors;
        }

        public ExtEntity getExt() {
            return ext;
        }

        /**
         * The extras differ by page: plate pages read tabs, forum and share. Columns read
         * forum_info or topic, and detail pages read hot_reply.
         */
        public static class ExtEntity {
            /**
             * tab_id is a separate field from tabid below. The answer fills both, so keep both
             * names.
             */
            public int tab_id;
            /** The tab shown first. */
            public int tabid;
            /**
             * Null when the page has no tabs. A tab is found by its tab_id.
             */
            public List<Tabs> tabs;
            public InfoFlowForumExtEntity forum;
            public ForumPlateShareEntity share;
            /** The hot comments shown above all comments on a detail page. */
            public List<ModuleItemEntity> hot_reply;
            /** A forum column's forum; a topic column's topic. */
            public HomeColumnForumExt forum_info;
            /**
             * Null on pages that are not a topic column.
             */
            public TopicEntity topic;

            public HomeColumnForumExt getForumInfo() {
                return forum_info;
            }

            public TopicEntity getTopic() {
                return topic;
            }

            /** A topic (a tag of pai posts): its entrance shows when show_entrance is 1. */
            public static class TopicEntity {
                public int id;
                public String name;
                public String icon;
                /**
                 * Already a display String, not a count to compute with.
                 */
                public String join_img_numStr;
                /**
                 * 1 shows the entrance. Any other value hides it.
                 */
                public int show_entrance;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getIcon() {
                    return icon;
                }

                public String getJoin_img_numStr() {
                    return join_img_numStr;
                }

                public int getShow_entrance() {
                    return show_entrance;
                }
            }

            public int getTab_id() {
                return tab_id;
            }

            public int getTabid() {
                return tabid;
            }

            public List<Tabs> getTabs() {
                return tabs;
            }

            public InfoFlowForumExtEntity getForum() {
                return forum;
            }

            public ForumPlateShareEntity getShare() {
                return share;
            }

            public List<ModuleItemEntity> getHot_reply() {
                return hot_reply;
            }

            public static class Tabs {
                public int tab_id;
                public String tab_name;

                public int getTab_id() {
                    return tab_id;
                }

                public String getTab_name() {
                    return tab_name;
                }
            }
        }

        /** True when the page holds any module, i.e. a further page may follow. */
        public boolean hasModuleData() {
            // Any one non-empty list is enough, and all three null or empty means the end.
            // Example: top empty, head null and feed of 3 gives true.
            return (top != null && !top.isEmpty()) || (head != null && !head.isEmpty()) || (feed != null && !feed.isEmpty());
        }
    }
}
