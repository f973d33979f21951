package com.qianfanyun.base.entity.pai;

public class PaiPublishZhuanFaEntity {
}
