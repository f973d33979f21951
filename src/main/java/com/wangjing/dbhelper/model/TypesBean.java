package com.wangjing.dbhelper.model;

import java.io.Serializable;

/**
 * One theme type of a forum; select marks the one chosen on screen.
 */
public class TypesBean implements Serializable {
    public int typeid;
    public String typename;
    /**
     * This is screen state only. Setting it on one item does not clear it on the others.
     */
    public boolean select;

    public int getTypeid() {
        return typeid;
    }

    public void setTypeid(int typeid) {
        this.typeid = typeid;
    }

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
