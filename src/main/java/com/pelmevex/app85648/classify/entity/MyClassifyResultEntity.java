/*
 * Reply with a ret code, a text message and a DataBean of four results: an addLog string, an int
 * done and two booleans, is_collected and noMore. The boolean getters use the is prefix, which
 * produces the names isIs_collected and isNoMore. Primitive fields default to false and 0, so a
 * flag that was never set cannot be told apart from an explicit false or 0.
 */
package com.pelmevex.app85648.classify.entity;

public class MyClassifyResultEntity {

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

        public String addLog;
        public boolean is_collected;
        public int done;
        public boolean noMore;

        public String getAddLog() {
            return addLog;
        }

        public boolean isIs_collected() {
            return is_collected;
        }

        public int getDone() {
            return done;
        }

        public boolean isNoMore() {
            return noMore;
        }

        public void setAddLog(String addLog) {
            this.addLog = addLog;
        }

        public void setIs_collected(boolean is_collected) {
            this.is_collected = is_collected;
        }

        public void setDone(int done) {
            this.done = done;
        }

        public void setNoMore(boolean noMore) {
            this.noMore = noMore;
        }
    }
}
