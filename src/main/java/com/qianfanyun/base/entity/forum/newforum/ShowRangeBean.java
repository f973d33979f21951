package com.qianfanyun.base.entity.forum.newforum;

/** One choice of who may see a thread: its type ("0" everyone, "3" anonymous), name, and what it costs (empty: free). */
public class ShowRangeBean {
    public String type;
    public String name;
    /**
     * A String. Empty means free, so check it before parsing.
     */
    public String need_cash;
}
