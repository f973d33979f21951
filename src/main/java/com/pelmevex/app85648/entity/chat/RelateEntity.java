/*
 * Models a response holding an int ret, a text string and a DataBean with a single int relate
 * value. Reading relate needs getData to be non-null first, since data starts null and is only
 * present after setData.
 */
package com.pelmevex.app85648.entity.chat;

public class RelateEntity {

    private DataBean data;
    private int ret;
    private String text;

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

        private int relate;

        public int getRelate() {
            return relate;
        }

        public void setRelate(int relate) {
            this.relate = relate;
        }
    }
}
