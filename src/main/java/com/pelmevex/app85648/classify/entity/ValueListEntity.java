/*
 * Generic pair of a name and a list of values of type T. VarInListEntity uses it for String tags
 * and AttachesEntity images. The list is stored and returned without copying.
 */
package com.pelmevex.app85648.classify.entity;

import java.util.List;

public class ValueListEntity<T> {
    public String name;
    public List<T> val;

    public String getName() {
        return name;
    }

    public List<T> getVal() {
        return val;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVal(List<T> val) {
        this.val = val;
    }
}
