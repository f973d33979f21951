/*
 * Generic base for every module: T is the item type, so subclasses pick InfoFlowItem or their own
 * bean and inherit the heading fields. Each field is public and also has a getter and setter that
 * do nothing else.
 */
package com.pelmevex.app85648.entity.infoflowmodule.base;

import java.util.List;

/** The common data of a module: its heading (title, description, "more" link) and its items. */
public class ModuleItemBaseData<T> {
    public String title;
    public int show_title;
    public int desc_status;
    public String desc_content;
    public String direct;
    /**
     * Null until set; setItems stores the given list itself, so later changes to that list show
     * here.
     */
    public List<T> items;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getShow_title() {
        return show_title;
    }

    public void setShow_title(int show_title) {
        this.show_title = show_title;
    }

    public int getDesc_status() {
        return desc_status;
    }

    public void setDesc_status(int desc_status) {
        this.desc_status = desc_status;
    }

    public String getDesc_content() {
        return desc_content;
    }

    public void setDesc_content(String desc_content) {
        this.desc_content = desc_content;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        this.items = items;
    }
}
