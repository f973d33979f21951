package com.qianfanyun.skinlibrary.bean.config;

/**
 * One entrance of a configured bar: its icon and the in-app link it opens.
 */
public class Entrance {
    private String icon;
    private String direct;

    public String getIcon() {
        return icon;
    }

    /**
     * Setters return this, so an entrance can be built in one chain.
     */
    public Entrance setIcon(String icon) {
        this.icon = icon;
        return this;
    }

    public String getDirect() {
        return direct;
    }

    public Entrance setDirect(String direct) {
        this.direct = direct;
        return this;
    }
}
