/*
 * Reply of a fuzzy search. data is a plain list of strings that sits beside the ret code and the
 * text message. The list is returned as stored and may be null or empty.
 */
package com.pelmevex.app85648.classify.entity;

import java.util.List;

public class FuzzySearchEntity {

    public List<String> data;
    public int ret;
    public String text;

    public List<String> getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(List<String> data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }
}
