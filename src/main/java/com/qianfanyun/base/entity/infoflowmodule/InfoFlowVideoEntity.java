package com.qianfanyun.base.entity.infoflowmodule;

import java.util.ArrayList;
import java.util.List;

/** A video module: its videos. */
public class InfoFlowVideoEntity {
    public List<ContentPayVideoInfo> items = new ArrayList<>();

    public List<ContentPayVideoInfo> getItems() {
        return items;
    }
}
