package com.pelmevex.app85648.entity;

import java.io.Serializable;

/**
 * Serializable pair of a title and an untyped param. The single constructor requires both.
 */
public class NetworkResultBean implements Serializable {

    private String title;
    /**
     * Declared as Object, so callers must cast it back to the type they stored. A wrong cast fails
     * at runtime with ClassCastException.
     */
    private Object param;

    public NetworkResultBean(String title, Object param) {
        this.title = title;
        this.param = param;
    }

    public Object getParam() {
        return param;
    }

    public String getTitle() {

        return title;
    }

    public void setParam(Object param) {
        this.param = param;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
