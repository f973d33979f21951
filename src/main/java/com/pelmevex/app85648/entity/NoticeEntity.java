package com.pelmevex.app85648.entity;

/**
 * Response holding ret, text and a NoticeEntityData, which carries a numeric number and a txt
 * string.
 */
public class NoticeEntity {

    /**
     * data : {"number":"1"} ret : 200 text : 成功
     */

    private NoticeEntityData data;
    private int ret;
    private String text;


    public NoticeEntityData getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        // Returns an empty string instead of null, so callers can use the text without a null
        // check. getData has no such fallback.
        return text != null ? text : "";
    }

    public void setData(NoticeEntityData data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    public static class NoticeEntityData {

        private int number;
        private String txt;

        public int getNumber() {
            return number;
        }

        public String getTxt() {
            // Uses the same null-to-empty rule as getText, so a missing txt reads as an empty
            // string.
            return txt != null ? txt : "";
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public void setTxt(String txt) {
            this.txt = txt;
        }
    }
}
