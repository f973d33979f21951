/*
 * Mutable state of the publish page in one object: forum init data, theme and classify choices,
 * the anonymous flag, location, forum id and name, title, tag and ids. It also holds the lists of
 * types, classify info and content blocks. Fields are public and read or written directly;
 * toString prints every field.
 */
package com.pelmevex.app85648.newforum.entity;

import com.pelmevex.app85648.entity.forum.ClassifyInfoEntity;
import com.qianfanyun.base.entity.forum.ForumInitEntity;
import com.qianfanyun.base.entity.forum.SortTypeEntity;
import com.qianfanyun.base.entity.forum.ThemeTypeEntity;
import com.wangjing.dbhelper.model.TypesBean;

import java.util.ArrayList;
import java.util.List;

public class OldPublishForumPageData {
    public ForumInitEntity.DataEntity mDataEntity;
    public int typePosition;
    public ThemeTypeEntity mThemeType;  // 标签
    /**
     * Starts at -1; mCurrentPosition also starts at -1, while anonymous, typeId and sortId start
     * at 0.
     */
    public int mThemeRequired = -1; // 是否强制
    public SortTypeEntity classifyEntity; // 分类
    public int anonymous = 0; // 是否匿名
    public int mCurrentPosition = -1; // 当前的位置
    /**
     * Boxed Doubles, so latitude and longitude stay null until a location is stored, unlike
     * primitive fields.
     */
    public Double mLatitude;
    public Double mLongitude;
    public String fid = "";
    public String fname = "";
    public String publishTitle = "";
    public String tag = "";
    public String functionName = "";
    public boolean isWebviewPublishForum = false;
    public int typeId = 0;
    public int sortId = 0;
    /**
     * Starts as an empty ArrayList; classifyInfoList and mAddList likewise start empty rather than
     * null.
     */
    public List<TypesBean> mList = new ArrayList<>();

    @Override
    public String toString() {
        // Reads classifyInfoList and mAddList even though they are declared below it. Field
        // initializers run at construction in any order relative to methods, so both lists are
        // already set when this is called. Lists print through their own toString, which for
        // mAddList calls NewAddImgTextEntity.toString on each block.
        return "OldPublishForumPageData{" +
                "mDataEntity=" + mDataEntity +
                ", typePosition=" + typePosition +
                ", mThemeType=" + mThemeType +
                ", mThemeRequired=" + mThemeRequired +
                ", classifyEntity=" + classifyEntity +
                ", anonymous=" + anonymous +
                ", mCurrentPosition=" + mCurrentPosition +
                ", mLatitude=" + mLatitude +
                ", mLongitude=" + mLongitude +
                ", fid='" + fid + '\'' +
                ", fname='" + fname + '\'' +
                ", publishTitle='" + publishTitle + '\'' +
                ", tag='" + tag + '\'' +
                ", functionName='" + functionName + '\'' +
                ", isWebviewPublishForum=" + isWebviewPublishForum +
                ", classifyInfoList=" + classifyInfoList +
                ", mList=" + mList +
                ", mAddList=" + mAddList +
                ", typeId=" + typeId +
                ", sortId=" + sortId +
                '}';
    }

    /**
     * Initialized with the other fields at construction despite its place after toString.
     */
    public List<ClassifyInfoEntity> classifyInfoList = new ArrayList<>();
    public List<NewAddImgTextEntity> mAddList = new ArrayList<>();
}
