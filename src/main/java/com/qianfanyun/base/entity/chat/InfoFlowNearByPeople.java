/*
 * Public fields use the server's names, and each has a getter but none has a setter.
 */
package com.qianfanyun.base.entity.chat;

import com.qianfanyun.base.entity.my.UserTagEntity;

import java.util.List;

/**
 * One recommended nearby user of the info flow.
 */
public class InfoFlowNearByPeople {
    public int user_id;
    public String username;
    public String avatar;
    /**
     * badges and tags are null when absent, and their getters return the same list and object
     * rather than copies.
     */
    public List<String> badges;
    public UserTagEntity tags;
    public String signature;
    public String near_last_time;
    /**
     * near_last_time and near_distance are kept as strings as sent, not as parsed times or
     * numbers.
     */
    public String near_distance;

    public int getUser_id() {
        return user_id;
    }

    public String getUsername() {
        return username;
    }

    public String getAvatar() {
        return avatar;
    }

    public List<String> getBadges() {
        return badges;
    }

    public UserTagEntity getTags() {
        return tags;
    }

    public String getSignature() {
        return signature;
    }

    public String getNear_last_time() {
        return near_last_time;
    }

    public String getNear_distance() {
        return near_distance;
    }
}
