package com.pelmevex.app85648.entity.photo;

import java.io.Serializable;

/** A picture in the picker: its path and whether it is chosen. */
public class SelectImageEntity implements Serializable {
    /**
     * path can be set only in the constructor; only choose may change later.
     */
    private String path;
    private boolean choose;

    public SelectImageEntity(String path, boolean choose) {
        this.path = path;
        this.choose = choose;
    }

    public String getPath() {
        return path;
    }

    public boolean isChoose() {
        return choose;
    }

    /**
     * Changes only the chosen flag; the path stays as it was.
     */
    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
