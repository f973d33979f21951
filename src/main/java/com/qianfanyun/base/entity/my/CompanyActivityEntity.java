/*
 * Models the reply for a home page by extending BaseEntity with DataEntity as the payload type, so
 * the shared wrapper carries the data. DataEntity holds three lists of modules and one
 * ExtItemEntity. ExtItemEntity holds the share data, the tabs, relation and privacy flags, the
 * page's user and a remark name. Every field is public and nearly every one also has a getter;
 * feed has none, so it is read through the field.
 */
package com.qianfanyun.base.entity.my;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.PrivacyEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.List;

/** A user's (or a company's) home page: header modules (top), head modules, feed, and ext (who it is, tabs, relations). */
public class CompanyActivityEntity extends BaseEntity<CompanyActivityEntity.DataEntity> {

    /**
     * No list is given a default, so on a new instance each of top, head, feed and ext is null
     * until filled; code iterating them must check for null first.
     */
    public static class DataEntity {
        public List<ModuleItemEntity> top;
        public List<ModuleItemEntity> head;
        public List<ModuleItemEntity> feed;
        public ExtItemEntity ext;

        public List<ModuleItemEntity> getTop() {
            return top;
        }

        public List<ModuleItemEntity> getHead() {
            return head;
        }

        public ExtItemEntity getExt() {
            return ext;
        }
    }

    public static class ExtItemEntity {
        public ShareBean share;
        public List<TabsBean> tabs;
        /**
         * in_her_blacklist and in_blacklist are two separate int flags with no rule tying them
         * together.
         */
        public int in_her_blacklist;
        public int in_blacklist;
        public int is_service_account;
        /**
         * is_follow and is_be_followed are likewise kept apart, so both can be set at once.
         */
        public int is_follow;
        public int is_be_followed;
        /**
         * The only field whose type comes from outside this file; its contents are not shown here.
         */
        public PrivacyEntity home_page_privacy;
        /** 1: a user's page; else a company's, shown as the share page. */
        public int is_user;
        public int is_join_meet;
        /**
         * The page owner's identity; hx_id is kept as a string beside the numeric user_id.
         */
        public UserInfo user;
        public String remark_name;
        /**
         * An int flag like the others above; 0 on a new instance.
         */
        public int is_logoff;

        public ShareBean getShare() {
            return share;
        }

        public List<TabsBean> getTabs() {
            return tabs;
        }

        public int getIn_her_blacklist() {
            return in_her_blacklist;
        }

        public int getIn_blacklist() {
            return in_blacklist;
        }

        public int getIs_service_account() {
            return is_service_account;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public int getIs_be_followed() {
            return is_be_followed;
        }

        public PrivacyEntity getHome_page_privacy() {
            return home_page_privacy;
        }

        public int getIs_user() {
            return is_user;
        }

        public int getIs_join_meet() {
            return is_join_meet;
        }

        public UserInfo getUser() {
            return user;
        }

        public String getRemark_name() {
            return remark_name;
        }

        public int getIs_logoff() {
            return is_logoff;
        }

        public static class UserInfo {
            public int user_id;
            public String hx_id;
            public String username;
            public String avatar;

            public int getUser_id() {
                return user_id;
            }

            public String getHx_id() {
                return hx_id;
            }

            public String getUsername() {
                return username;
            }

            public String getAvatar() {
                return avatar;
            }
        }

        /**
         * url and direct are separate strings; neither is derived from the other here.
         */
        public static class ShareBean {
            public String title;
            public String content;
            public String url;
            public String pic;
            public String direct;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getUrl() {
                return url;
            }

            public String getPic() {
                return pic;
            }

            public String getDirect() {
                return direct;
            }
        }

        /** A tab of the page: type 1, 4, 5 mixed lists, 2 album, 3 dating profile, 6 a web page (url). */
        public static class TabsBean {
            /**
             * url matters only for type 6 per the class comment; nothing here checks type against
             * url, so it may stay null for other tabs.
             */
            public String name;
            public int type;
            public String url;

            public String getName() {
                return name;
            }

            public int getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
