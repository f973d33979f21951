package com.qianfanyun.base.entity.my;

/**
 * One of a user's dating tags, with the colours it is shown in.
 */
public class TagsData {
    private int textColor;
    private int background;

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setBackground(int background) {
        this.background = background;
    }
}
