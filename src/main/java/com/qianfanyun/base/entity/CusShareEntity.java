package com.qianfanyun.base.entity;

/** One custom share entry a page adds to the share sheet. */
public class CusShareEntity {
}
