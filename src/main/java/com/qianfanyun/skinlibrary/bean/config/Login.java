package com.qianfanyun.skinlibrary.bean.config;

/** How the sign-in and sign-up pages look: style "1" plain white pages, others over the background image. */
public class Login {
    /**
     * "2", the background-image style, when the JSON leaves style out.
     */
    private String style = "2";
    private String background;

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }
}
