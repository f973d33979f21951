package com.qianfanyun.skinlibrary.bean.config;

/** The chat entry's settings; say_hi 1: users may greet each other. */
public class Chat {
    /**
     * 0 when the JSON leaves it out.
     */
    private int say_hi;

    public int getSay_hi() {
        return say_hi;
    }

    public void setSay_hi(int say_hi) {
        this.say_hi = say_hi;
    }
}
