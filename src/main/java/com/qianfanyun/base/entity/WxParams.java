package com.qianfanyun.base.entity;

public class WxParams {
}
