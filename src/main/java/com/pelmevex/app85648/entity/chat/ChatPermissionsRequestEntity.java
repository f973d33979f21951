/*
 * Pairs a ret code and text with one ChatPermissionEntity from the base library; there are no
 * defaults, so data stays null until setData is called.
 */
package com.pelmevex.app85648.entity.chat;

import com.qianfanyun.base.entity.chat.ChatPermissionEntity;

public class ChatPermissionsRequestEntity {

    private int ret;
    private String text;
    private ChatPermissionEntity data;

    public ChatPermissionEntity getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(ChatPermissionEntity data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }


}
