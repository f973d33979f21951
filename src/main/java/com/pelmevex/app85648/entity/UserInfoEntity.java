/*
 * Holds user account and session fields as public members with matching getters and setters that
 * only read and store values. Most status values are int codes, but is_service is a real boolean,
 * so its accessor is named getIs_service rather than an isX form.
 */
package com.pelmevex.app85648.entity;

public class UserInfoEntity {
    public PhoneLimitEntity phone_limit;

    public int is_enterprise;
    public int is_admin;

    /**
     * wapToken and third_app_token are separate strings; nothing in this class sets, checks or
     * links them.
     */
    public String wapToken;

    public int is_join_meet;
    public int video_time_max;
    public int login_status;

    public String third_app_token;

    /**
     * forbid_reason is free text kept beside the is_forbid int code; nothing here ties the two
     * together, so a reason can be present while is_forbid is 0.
     */
    public String forbid_reason;

    public int is_forbid;
    public boolean is_service;//是否显示客服消息

    public String getForbid_reason() {
        return forbid_reason;
    }

    public void setForbid_reason(String forbid_reason) {
        this.forbid_reason = forbid_reason;
    }

    public PhoneLimitEntity getPhone_limit() {
        return phone_limit;
    }

    public void setPhone_limit(PhoneLimitEntity phone_limit) {
        this.phone_limit = phone_limit;
    }

    public int getIs_enterprise() {
        return is_enterprise;
    }

    public void setIs_enterprise(int is_enterprise) {
        this.is_enterprise = is_enterprise;
    }

    public int getIs_admin() {
        return is_admin;
    }

    public void setIs_admin(int is_admin) {
        this.is_admin = is_admin;
    }

    public String getWapToken() {
        return wapToken;
    }

    public void setWapToken(String wapToken) {
        this.wapToken = wapToken;
    }

    public int getIs_join_meet() {
        return is_join_meet;
    }

    public void setIs_join_meet(int is_join_meet) {
        this.is_join_meet = is_join_meet;
    }

    public int getVideo_time_max() {
        return video_time_max;
    }

    public void setVideo_time_max(int video_time_max) {
        this.video_time_max = video_time_max;
    }

    public int getLogin_status() {
        return login_status;
    }

    public void setLogin_status(int login_status) {
        this.login_status = login_status;
    }

    public String getThird_app_token() {
        return third_app_token;
    }

    public void setThird_app_token(String third_app_token) {
        this.third_app_token = third_app_token;
    }

    public int getIs_forbid() {
        return is_forbid;
    }

    public void setIs_forbid(int is_forbid) {
        this.is_forbid = is_forbid;
    }

    public boolean getIs_service() {
        return is_service;
    }

    public void setIs_service(boolean is_service) {
        this.is_service = is_service;
    }
}
