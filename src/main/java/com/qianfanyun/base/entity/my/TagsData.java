package com.qianfanyun.base.entity.my;

/**
 * One of a user's dating tags, with the colours it is shown in.
 */
public class TagsData {
    private String name;
    /**
     * Colour ints; 0 when the server sends none, which is a fully transparent colour.
     */
    private int textColor;
    private int background;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getBackground() {
        return background;
    }

    public void setBackground(int background) {
        this.background = background;
    }
}
