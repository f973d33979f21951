/*
 * Serializable carrier of what the commit-result screen needs: category, field JSON, group,
 * top-placement choices, exposure area and info id. Because it is Serializable it can be passed
 * whole between components, so any field added later must also be serializable. The defaults
 * matter: topType and location start at 1, infoId and position start at -1, and topDays and
 * topCost start at 0. A freshly built object therefore already describes a default case before any
 * setter runs.
 */
package com.pelmevex.app85648.classify.entity;

import java.io.Serializable;

/**
 * 提交结果界面的数据
 */

public class CommitResultEntity implements Serializable {
    /**
     * 分类ID
     */
    public int categoryId;
    /**
     * 字段键
     */
    public String fieldJson;
    /**
     * 论坛组ID
     */
    public int groupId;
    /**
     * 置顶类型，默认1
     */
    public int topType = 1;
    /**
     * 置顶天数
     */
    public int topDays;
    /**
     * 置顶费用
     */
    public int topCost;
    /**
     * 曝光地区，默认1
     */
    public int location = 1;
    /**
     * 信息ID，默认-1
     */
    public int infoId = -1;
    /**
     * 类型位置
     */
    public int position = -1;
    /**
     * cid is a boxed Long, unlike the int ids, so it stays null until it is set. Code that unboxes
     * it to a long must check for null first, or it will throw.
     */
    public Long cid;

    public int getCategoryId() {
        return categoryId;
    }

    public Long getCid() {
        return cid;
    }

    public String getFieldJson() {
        return fieldJson;
    }

    public int getGroupId() {
        return groupId;
    }

    public int getInfoId() {
        return infoId;
    }

    public int getLocation() {
        return location;
    }

    public int getPosition() {
        return position;
    }

    public int getTopCost() {
        return topCost;
    }

    public int getTopDays() {
        return topDays;
    }

    public int getTopType() {
        return topType;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCid(Long cid) {
        this.cid = cid;
    }

    public void setFieldJson(String fieldJson) {
        this.fieldJson = fieldJson;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setInfoId(int infoId) {
        this.infoId = infoId;
    }

    public void setLocation(int location) {
        this.location = location;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setTopCost(int topCost) {
        this.topCost = topCost;
    }

    public void setTopDays(int topDays) {
        this.topDays = topDays;
    }

    public void setTopType(int topType) {
        this.topType = topType;
    }
}
