/*
 * Models a response with an int ret, a text string and a list of InfoFlowNearByPeople entries from
 * the base library; getData returns the stored list itself, which is null until setData runs.
 */
package com.pelmevex.app85648.entity.chat;

import com.qianfanyun.base.entity.chat.InfoFlowNearByPeople;

import java.util.List;

public class NearbyEntityData {

    private int ret;
    private String text;
    private List<InfoFlowNearByPeople> data;

    public List<InfoFlowNearByPeople> getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(List<InfoFlowNearByPeople> data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }
}
