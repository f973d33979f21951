/*
 * A plain holder for one collected expression, made of an integer id and a picture url, read and
 * written through getters and setters.
 */
package com.qianfanyun.base.wedgit.expression.entity;

/** One expression (picture) the user collected. */
public class EveryBigSmileExpression {
    private int id;
    private String url;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
