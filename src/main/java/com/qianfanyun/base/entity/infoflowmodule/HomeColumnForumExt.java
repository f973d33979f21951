package com.qianfanyun.base.entity.infoflowmodule;

/** The forum a forum column lists, shown above its feed when show_entrance is 1. */
public class HomeColumnForumExt {
    public int fid;
    public String fname;
    public String descrip;
    public String logo;
    /**
     * 1 shows the entrance. Any other value, including an unset 0, hides it.
     */
    public int show_entrance;

    public int getFid() {
        return fid;
    }

    public String getFname() {
        return fname;
    }

    public String getDescrip() {
        return descrip;
    }

    public String getLogo() {
        return logo;
    }

    public int getShow_entrance() {
        return show_entrance;
    }
}
