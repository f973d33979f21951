package com.qianfanyun.base.entity.my;

import java.util.List;

/**
 * A user's tags; groups are the auth badge groups shown on the profile.
 */
public class UserTagEntity {
    /**
     * Null, not an empty list, when the answer carries no badge groups.
     */
    public List<GroupsBean> groups;

    public List<GroupsBean> getGroups() {
        return groups;
    }

    /** An auth badge group: its name. */
    public static class GroupsBean {
        public String name;

        public String getName() {
            return name;
        }
    }
}
