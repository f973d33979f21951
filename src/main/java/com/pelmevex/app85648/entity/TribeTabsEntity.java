package com.pelmevex.app85648.entity;

import java.util.List;

/** The signed-in member's party branch (tribe): its id, name, tabs and the tab shown first. */
public class TribeTabsEntity {
    public int tribe_id;
    public String name;
    /**
     * A missing key gives 0.
     */
    public int default_tab_id;
    public List<Tab> tabs;

    public static class Tab {
        public int tab_id;
        public String tab_name;
    }
}
