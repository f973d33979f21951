package com.pelmevex.app85648.entity.baiduflow;

/**
 * Tab descriptor; source_type takes one of the TYPE_* codes below.
 */
public class BaiduTabEntity {

    /**
     * TYPE_NEW shares the value 0 with no source_type code, while codes 1 to 10 follow the list in
     * the comment.
     */
    public final static int TYPE_NEW =0;

    /**
     * source_type
     1 图集推荐
     2 视频推荐
     3 发现-论坛资源
     4 首页头部话题
     5 排行榜
     6 话题热门
     7 专题
     8 发现 其他
     9 首页头部的活动专区
     10 更多
     */
    public static final int TYPE_FORUM = 3;     // 首页论坛推荐
    public static final int TYPE_SPECIAL_TOPIC = 7;     // 专题
    public static final int TYPE_ACTIVITY = 9;     // 活动专区
    public static final int TYPE_TOPIC = 4;     // 首页顶部话题
    public static final int TYPE_PAI = 5;     // 排行榜
    public static final int TYPE_FORUM_HOT = 6;     // 论坛热门话题
    public static final int TYPE_IMAGE = 1;     // 图集推荐
    public static final int TYPE_VIDEO = 2;     // 视频推荐
    public static final int TYPE_WEB = 8;     // 其他
    public static final int TYPE_CLASSIFY = 10;     // 更多


    public int source_type;
    public String tabName;
    public BaiduTabEntity(int type ,String tabName) {
        this.source_type = type;
        this.tabName = tabName;
    }
}
