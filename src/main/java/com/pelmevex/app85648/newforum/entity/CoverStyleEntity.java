package com.pelmevex.app85648.newforum.entity;

/**
 * Cover style option; style holds a CoverStyle value.
 */
public class CoverStyleEntity {

    public boolean isSelect; // 是否选中
    public String name; // 样式的名称
    public boolean isEnable; // 是否可点击
    public int style; // 样式的标识
}
