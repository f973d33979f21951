package com.pelmevex.app85648.entity.infoflowmodule.base;

/** One entry of a module's items: its id, title, picture and link. */
public class InfoFlowItem {
    /**
     * id stays 0 if it is never set, as a plain int field.
     */
    public int id;
    public String title;
    public String cover;
    public String direct;
}
