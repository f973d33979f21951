package com.qianfanyun.base.entity.infoflowmodule;

import com.qianfanyun.base.entity.forum.ForumPlateFilterEntity;
import com.qianfanyun.base.entity.forum.ThemeTypeEntity;

import java.io.Serializable;
import java.util.List;

/** The forum a plate page shows: its name, whether the user follows it, its thread types and whether publishing needs a type. */
public class InfoFlowForumExtEntity implements Serializable {
    public int fid;
    public String name;
    public String logo;
    public int isfavor;
    /**
     * Null when unset, so check it before reading the types.
     */
    public ThemeTypeEntity type;
    public int is_sort;
    /** The sort orders the plate's lists offer. */
    public List<ForumPlateFilterEntity> sort;

    public String getName() {
        return name;
    }

    public int getIsfavor() {
        return isfavor;
    }

    /**
     * isfavor is the only field with a setter, so the follow state can change in place.
     */
    public void setIsfavor(int isfavor) {
        this.isfavor = isfavor;
    }

    public int getFid() {
        return fid;
    }

    public String getLogo() {
        return logo;
    }

    public ThemeTypeEntity getType() {
        return type;
    }

    public List<ForumPlateFilterEntity> getSort() {
        return sort;
    }

    public int getIs_sort() {
        return is_sort;
    }
}
