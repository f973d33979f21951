package com.qianfanyun.base.entity.event.webview;

/** The page hides (hideMenu 1) or shows the top-right menu of screens of the given type. */
public class QfH5_HideMenuEvent {
    private final String tag;
    private final int type;
    /**
     * 1 hides the menu and any other value shows it. type limits which screens act on it.
     */
    private final int hideMenu;

    public QfH5_HideMenuEvent(String tag, int type, int hideMenu) {
        this.tag = tag;
        this.type = type;
        this.hideMenu = hideMenu;
    }

    public String getTag() {
        return tag;
    }

    public int getType() {
        return type;
    }

    public int getHideMenu() {
        return hideMenu;
    }
}
