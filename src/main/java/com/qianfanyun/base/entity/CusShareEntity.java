package com.qianfanyun.base.entity;

public class CusShareEntity {
}
