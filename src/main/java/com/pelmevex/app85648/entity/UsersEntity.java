package com.pelmevex.app85648.entity;

import com.wangjing.dbhelper.model.UserDataEntity;

/**
 * Response wrapper holding a ret code, a text message and a UserDataEntity payload. The getters
 * return the fields unchanged, so text and data may be null.
 */
public class UsersEntity {

    private UserDataEntity data;
    private int ret;
    private String text;

    public UserDataEntity getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(UserDataEntity data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }


}
