/*
 * Wraps a list of GroupInformData entries in the usual int ret, String text and data fields. The
 * list sits one level down in DataEntity, and it is null, not empty, until setList runs.
 */
package com.pelmevex.app85648.entity.chat;

import java.util.List;

public class GroupInformEntity {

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
         * Package-private, unlike the other fields, so classes in this package can also read or
         * replace it directly.
         */
        List<GroupInformData> list;

        public List<GroupInformData> getList() {
            return list;
        }

        public void setList(List<GroupInformData> list) {
            this.list = list;
        }
    }
}
