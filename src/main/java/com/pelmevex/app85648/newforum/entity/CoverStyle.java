/*
 * Source-retained IntDef for cover styles, numbered 0 to 3.
 */
package com.pelmevex.app85648.newforum.entity;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * SOURCE retention means lint checks annotated ints at compile time; at runtime they are plain
 * ints.
 */
@IntDef({CoverStyle.NOIMAGE, CoverStyle.ONEIMAGE, CoverStyle.THREEIMAGE, CoverStyle.VIDEO})
@Retention(RetentionPolicy.SOURCE)
public @interface CoverStyle {
    int NOIMAGE = 0; // 无封面

    int ONEIMAGE = 1;// 单图

    int THREEIMAGE = 2;// 三图

    int VIDEO = 3;// 视频


}
