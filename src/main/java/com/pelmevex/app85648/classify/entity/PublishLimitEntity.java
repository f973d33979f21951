/*
 * Reply with a ret code and a text message, whose DataBean carries two status-and-text pairs:
 * open_category_status with open_category_text, and overate_status with overate_text. Each status
 * is an int and each text is a string, so when never set the status reads as 0 and the text as
 * null. The class only stores values; what a status means and when to show its text is decided by
 * the caller.
 */
package com.pelmevex.app85648.classify.entity;

public class PublishLimitEntity {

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

        public int open_category_status;
        public String open_category_text;
        public int overate_status;
        public String overate_text;

        public int getOpen_category_status() {
            return open_category_status;
        }

        public String getOpen_category_text() {
            return open_category_text;
        }

        public int getOverate_status() {
            return overate_status;
        }

        public String getOverate_text() {
            return overate_text;
        }

        public void setOpen_category_status(int open_category_status) {
            this.open_category_status = open_category_status;
        }

        public void setOpen_category_text(String open_category_text) {
            this.open_category_text = open_category_text;
        }

        public void setOverate_status(int overate_status) {
            this.overate_status = overate_status;
        }

        public void setOverate_text(String overate_text) {
            this.overate_text = overate_text;
        }
    }
}
