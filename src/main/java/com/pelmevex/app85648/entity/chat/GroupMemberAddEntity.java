/*
 * Carries an outer int ret and text, plus a DataEntity with its own int result, its own text and a
 * list of Integer ids in cancel_uids. The two text fields are separate, so getText and
 * getData().getText() can differ. No getter replaces null.
 */
package com.pelmevex.app85648.entity.chat;

import java.util.List;

public class GroupMemberAddEntity {

    private DataEntity data;
    private int ret;
    private String text;

    public DataEntity getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    public static class DataEntity {

        /**
         * The elements are boxed Integers, so unboxing a null element into an int throws
         * NullPointerException.
         */
        private List<Integer> cancel_uids;
        private int result;
        private String text;

        public List<Integer> getCancel_uids() {
            return cancel_uids;
        }

        public int getResult() {
            return result;
        }

        public String getText() {
            return text;
        }

        public void setCancel_uids(List<Integer> cancel_uids) {
            this.cancel_uids = cancel_uids;
        }

        public void setResult(int result) {
            this.result = result;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
