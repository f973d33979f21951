/*
 * Reply with a ret code and a text message, whose data holds a GroupInfoEntity and an int next.
 * next reads as 0 when never set. group may be null, so callers must check it before reading any
 * of the group's fields.
 */
package com.pelmevex.app85648.classify.entity;

public class GroupPublishedEntity {

    public DataBean data;
    public int ret;
    public String text;

    public DataBean getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    public static class DataBean {

        public GroupInfoEntity group;
        public int next;

        public GroupInfoEntity getGroup() {
            return group;
        }

        public int getNext() {
            return next;
        }

        public void setGroup(GroupInfoEntity group) {
            this.group = group;
        }

        public void setNext(int next) {
            this.next = next;
        }
    }

}
