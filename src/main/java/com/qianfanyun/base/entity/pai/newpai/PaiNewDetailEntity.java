package com.qianfanyun.base.entity.pai.newpai;

public class PaiNewDetailEntity {
}
