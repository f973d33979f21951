/*
 * Plain holder for the order id, id and share URL of a preview.
 */
package com.pelmevex.app85648.newforum.entity;

/**
 * 保存获取预览地址的数据类
 */
public class ForumPreviewResultData {
    public String order_id;
    public String id;
    public String share_url;
}
