package com.qianfanyun.base.entity;

import java.io.Serializable;

/** A share entry a page asks for: its title and the link it shares. */
public class CusShareEntity implements Serializable {
    /**
     * There are no setters or constructor, so the fields are filled only by reflection.
     */
    private String title;
    private String link;

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }
}
