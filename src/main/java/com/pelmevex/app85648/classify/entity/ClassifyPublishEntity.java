/*
 * Wraps a publish-form reply: data carries the ClassifyPublishBean, ret holds an integer result
 * code and text holds a message.
 */
package com.pelmevex.app85648.classify.entity;

public class ClassifyPublishEntity {
    public ClassifyPublishBean data;
    public int ret;
    public String text;

    public ClassifyPublishBean getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(ClassifyPublishBean data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }
}
