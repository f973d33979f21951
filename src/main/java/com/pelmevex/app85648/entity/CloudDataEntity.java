package com.pelmevex.app85648.entity;

import java.io.Serializable;

/**
 * Serializable response wrapper holding a ret code, a text message and a nested DataEntity. Its
 * shape matches BaseResponseEntity, but the payload type is fixed and the fields are private.
 */
public class CloudDataEntity implements Serializable {

    private int ret;
    private String text;
    private DataEntity data;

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

    public static class DataEntity implements Serializable {

        /**
         * link stays null when it is not provided. getData may also return null, so reading the
         * link needs two null checks.
         */
        private String link;

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
