package com.qianfanyun.base.entity;

import com.pelmevex.app85648.R;

/** A module that says a list has nothing to show: type (404: hidden by the user's privacy) and the text to show. */
public class NoDataEntity {
    private int type;
    private String text;

    /** The picture shown for a no-data type. */
    public static int getImg(int type) {
        // Every type other than 404 gets the plain no-data picture.
        return type == 404 ? R.mipmap.icon_no_data_privacy : R.mipmap.icon_no_data;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
