/*
 * Holds a name and a value string, public and also reached through plain getters and setters, both
 * null until set.
 */
package com.pelmevex.app85648.classify.entity;

/**
 * A named single display value.
 */
public class ValueEntity {
    public String name;
    public String val;

    public String getName() {
        return name;
    }

    public String getVal() {
        return val;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVal(String val) {
        this.val = val;
    }
}
