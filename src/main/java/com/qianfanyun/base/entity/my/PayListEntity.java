package com.qianfanyun.base.entity.my;

import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.List;

/** A page of a user's content works as the server sends it: feed modules, the next cursor and the user. */
public class PayListEntity {

    /**
     * The outer class only scopes this page payload.
     */
    public static class DataEntity {
        public List<ModuleItemEntity> feed;
        /** Where the next page starts; sent back with the next page request. */
        public int cursor;
        /**
         * The user whose works these are; null when the answer omits it.
         */
        public UserEntity ext;

        /**
         * May be null; hasModuleData() tests for content.
         */
        public List<ModuleItemEntity> getFeed() {
            return feed;
        }

        public int getCursor() {
            return cursor;
        }

        public UserEntity getExt() {
            return ext;
        }

        /** Whether this page held any module (an empty page is the end of the list). */
        public boolean hasModuleData() {
            // A null feed counts as empty, so a missing feed also ends the list.
            return feed != null && !feed.isEmpty();
        }

        public static class UserEntity {
            public String icon;
            public String username;

            public String getIcon() {
                return icon;
            }

            public String getUsername() {
                return username;
            }
        }
    }
}
