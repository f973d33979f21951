/*
 * Holds one dating profile summary in public fields with getters and no setters, so values arrive
 * by direct field writes.
 */
package com.pelmevex.app85648.entity.home;

/** One person on the dating pages: the make-friends list, meet records and footprints. */
public class DatingHomeHeaderEntity {
    public String user_id;
    public String username;
    public String avatar;
    /**
     * These text fields start as empty strings, not null, so they read as blank when never set,
     * unless a null is written over them.
     */
    public String age = "";
    public String height = "";
    public String job = "";
    public String education = "";
    public String last_login = "";
    public int gender;
    public int is_vip;
    public int is_online;
    public int hot_tag;

    public String getUser_id() {
        return user_id;
    }

    public String getUsername() {
        return username;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAge() {
        return age;
    }

    public String getHeight() {
        return height;
    }

    public String getJob() {
        return job;
    }

    public String getEducation() {
        return education;
    }

    public String getLast_login() {
        return last_login;
    }

    public int getGender() {
        return gender;
    }

    /**
     * Returns the raw int rather than a boolean; the getter shares the field's name.
     */
    public int is_vip() {
        return is_vip;
    }

    public int is_online() {
        return is_online;
    }

    public int getHot_tag() {
        return hot_tag;
    }
}
