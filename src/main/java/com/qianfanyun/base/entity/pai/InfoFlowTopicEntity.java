package com.qianfanyun.base.entity.pai;

import java.io.Serializable;

/** A topic a post joins (#name#). */
public class InfoFlowTopicEntity implements Serializable {
    /**
     * Read directly; only name has a getter.
     */
    public int id;
    public String name;

    public String getName() {
        return name;
    }
}
