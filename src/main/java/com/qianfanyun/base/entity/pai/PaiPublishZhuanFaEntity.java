package com.qianfanyun.base.entity.pai;

/** A post as the local circle forwards it (the retweet part of a post's params). */
public class PaiPublishZhuanFaEntity {
}
