/*
 * Source-retained IntDef listing seven entry sources of the publish page, valued 1 to 7.
 */
package com.pelmevex.app85648.newforum.entity;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 记录帖子发布页面的进入来源
 *
 */
@IntDef({ForumPublicEnterFrom.FROMJS, ForumPublicEnterFrom.FROMDRAFT, ForumPublicEnterFrom.FROMEDIT,
        ForumPublicEnterFrom.FROMDEFAULT, ForumPublicEnterFrom.FROMFORUM
        , ForumPublicEnterFrom.ACTIVITY, ForumPublicEnterFrom.DRAFTNETERROR})
@Retention(RetentionPolicy.SOURCE)
public @interface ForumPublicEnterFrom {
    // Values start at 1, so an int field left at Java's default 0 matches none of these constants.
    int FROMJS = 1; // js默认分类

    int FROMDRAFT = 2; // 打开草稿

    int FROMEDIT = 3; // 编辑帖子

    int FROMDEFAULT = 4; // 正常打开

    int FROMFORUM = 5;//从搜索框选择分类发布

    int ACTIVITY = 6; // 从活动老项目进入

    // Last value, 7; unlike the others it carries no note of its meaning.
    int DRAFTNETERROR = 7;

}
