package com.qianfanyun.skinlibrary.bean.config;

/** The left of a module's title bar: what it shows (left_option) and the back arrow's colour. */
public class Left implements Cloneable {
    private int left_option;
    private String back_color;

    public int getLeft_option() {
        return left_option;
    }

    public Left setLeft_option(int left_option) {
        this.left_option = left_option;
        return this;
    }

    public String getBack_color() {
        return back_color;
    }

    public Left setBack_color(String back_color) {
        this.back_color = back_color;
        return this;
    }

    @Override
    public Left clone() {
        try {
            // The fields are an int and a String, so the shallow copy is independent.
            return (Left) super.clone();
        } catch (CloneNotSupportedException e) {
            // Cannot happen, since the class implements Cloneable.
            throw new AssertionError(e);
        }
    }
}
