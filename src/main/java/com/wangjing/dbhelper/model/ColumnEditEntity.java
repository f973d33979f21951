package com.wangjing.dbhelper.model;

import java.io.Serializable;

/** A column (tab) of a channel: its id, name and the kind of page it shows ("forum", "forum_hot", "topic"). */
public class ColumnEditEntity implements Serializable {
    /**
     * These fields are Serializable state. Renaming or retyping them may break reading instances
     * that were serialized before the change.
     */
    private int tab_id;
    private String tab_name;
    private String type;

    public int getTab_id() {
        return tab_id;
    }

    public String getTab_name() {
        return tab_name;
    }

    public String getType() {
        return type;
    }

    public void setTab_id(int tab_id) {
        this.tab_id = tab_id;
    }

    public void setTab_name(String tab_name) {
        this.tab_name = tab_name;
    }

    public void setType(String type) {
        this.type = type;
    }
}
