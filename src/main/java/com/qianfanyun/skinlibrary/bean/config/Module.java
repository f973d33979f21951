/*
 * Bean for one home module as parsed from the configuration JSON, with a nested Cloud bean and the
 * three parts of the title bar. ConfigProvider.getModuleByType returns the instance held by the
 * cached Config, so a caller that wants to change the title bar should call clone first. clone
 * gives the copy its own Left, Center and Right, but every other reference field, such as
 * bar_color, cloud and float_entrance, is shared with the original.
 */
package com.qianfanyun.skinlibrary.bean.config;

/** One configured home module: its tab, its type and what the type needs (channel, forum, link, cloud content). */
public class Module implements Cloneable {
    private String type;
    private String tab_name;
    /**
     * Numeric fields default to 0 when they are never set; forum_id is held as a String instead.
     */
    private int channel_id;
    private String forum_id;
    private int show_nav;
    private int define_direct_type;
    private String define_direct_url;
    /**
     * The getter returns this same array, so writing into it changes the module, and clones share
     * it.
     */
    private String[] bar_color;
    /**
     * Typed as Object, so it can hold any parsed value; readers must check what it holds before
     * casting.
     */
    private Object float_entrance;
    /**
     * Null unless it is filled from JSON or by setCloud.
     */
    private Cloud cloud;
    /** The title bar: its left, centre and right parts, and the status bar icon colour ("black" for dark icons). */
    private Left left;
    private Center center;
    private Right right;
    private String statusbar_icon_color;
    private int info_list_type;

    /** The cloud content (novels, short plays) a "cloud" module shows. */
    public static class Cloud {
        private int target_id;
        private int content_type;

        public int getTarget_id() {
            return target_id;
        }

        public void setTarget_id(int target_id) {
            this.target_id = target_id;
        }

        public int getContent_type() {
            return content_type;
        }

        public void setContent_type(int content_type) {
            this.content_type = content_type;
        }
    }

    /** How the page lists its items (1: one a row). */
    public int getInfo_list_type() {
        return info_list_type;
    }

    public void setInfo_list_type(int info_list_type) {
        this.info_list_type = info_list_type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTab_name() {
        return tab_name;
    }

    public void setTab_name(String tab_name) {
        this.tab_name = tab_name;
    }

    public int getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(int channel_id) {
        this.channel_id = channel_id;
    }

    public String getForum_id() {
        return forum_id;
    }

    public void setForum_id(String forum_id) {
        this.forum_id = forum_id;
    }

    public int getShow_nav() {
        return show_nav;
    }

    public void setShow_nav(int show_nav) {
        this.show_nav = show_nav;
    }

    public int getDefine_direct_type() {
        return define_direct_type;
    }

    public void setDefine_direct_type(int define_direct_type) {
        this.define_direct_type = define_direct_type;
    }

    public String getDefine_direct_url() {
        return define_direct_url;
    }

    public void setDefine_direct_url(String define_direct_url) {
        this.define_direct_url = define_direct_url;
    }

    public String[] getBar_color() {
        return bar_color;
    }

    public void setBar_color(String[] bar_color) {
        this.bar_color = bar_color;
    }

    public Object getFloat_entrance() {
        return float_entrance;
    }

    public void setFloat_entrance(Object float_entrance) {
        this.float_entrance = float_entrance;
    }

    public Cloud getCloud() {
        return cloud;
    }

    public void setCloud(Cloud cloud) {
        this.cloud = cloud;
    }

    public Left getLeft() {
        return left;
    }

    public void setLeft(Left left) {
        this.left = left;
    }

    public Center getCenter() {
        return center;
    }

    public void setCenter(Center center) {
        this.center = center;
    }

    public Right getRight() {
        return right;
    }

    public void setRight(Right right) {
        this.right = right;
    }

    public String getStatusbar_icon_color() {
        return statusbar_icon_color;
    }

    public void setStatusbar_icon_color(String statusbar_icon_color) {
        this.statusbar_icon_color = statusbar_icon_color;
    }

    /** A copy whose title bar parts are copies too, so a screen may change them without touching the shared config. */
    @Override
    public Module clone() {
        try {
            // super.clone copies every field by reference, so the next three lines replace the
            // title-bar parts with their own copies. A part that is null stays null.
            Module copy = (Module) super.clone();
            copy.left = left == null ? null : left.clone();
            copy.center = center == null ? null : center.clone();
            // Right.clone copies the list of entrances but not the Entrance objects in it, so
            // editing an entrance still changes the shared configuration.
            copy.right = right == null ? null : right.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            // Unreachable, because Module implements Cloneable.
            throw new AssertionError(e);
        }
    }
}
