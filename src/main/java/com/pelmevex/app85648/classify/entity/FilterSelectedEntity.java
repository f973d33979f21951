/*
 * One selectable filter option. content is the displayed item name, selected is the status read
 * and written through the FilterItem status methods, and offset serves as the id. It has no child
 * list, sort key or sort title, and each of those returns null.
 */
package com.pelmevex.app85648.classify.entity;

import f.w.a.h.FilterItem;

import java.util.List;

public class FilterSelectedEntity extends FilterItem {

    public String content;
    public int offset;
    public int selected;

    public String getContent() {
        return content;
    }

    public int getOffset() {
        return offset;
    }

    public int getSelected() {
        return selected;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    @Override
    public List getChildList() {
        return null;
    }

    @Override
    public void setSelecteStatus(int status) {
        this.selected = status;
    }

    @Override
    public int getSelecteStatus() {
        return selected;
    }

    /**
     * Reading the id rewrites an offset of 0 to -1 in the object itself, so getId never returns 0
     * and a later getOffset also sees -1. An offset of 3 comes back as 3, unchanged.
     */
    @Override
    public int getId() {
        if (offset == 0) offset = -1;
        return offset;
    }

    @Override
    public String getItemName() {
        return content;
    }

    @Override
    public String getSortKey() {
        return null;
    }

    @Override
    public String getSortTitle() {
        return null;
    }
}
