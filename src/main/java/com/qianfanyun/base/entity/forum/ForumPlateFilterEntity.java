package com.qianfanyun.base.entity.forum;

import java.io.Serializable;

/** One sort order a forum plate's lists offer (sortid 0 = the default order). */
public class ForumPlateFilterEntity implements Serializable {
    public int sortid;
    /**
     * The label shown for this sort order.
     */
    public String name;
}
