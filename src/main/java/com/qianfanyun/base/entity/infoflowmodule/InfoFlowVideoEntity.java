package com.qianfanyun.base.entity.infoflowmodule;

import java.util.ArrayList;
import java.util.List;

/** A video module (in the video tab: a category, by name): its videos. */
public class InfoFlowVideoEntity {
    public String name;
    /**
     * Starts as an empty list, so a newly built module iterates without a null check.
     */
    public List<ContentPayVideoInfo> items = new ArrayList<>();

    public List<ContentPayVideoInfo> getItems() {
        return items;
    }
}
