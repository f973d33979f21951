package com.qianfanyun.base.entity;

import java.io.Serializable;

/** A WeChat mini-program card to share a page as. */
public class WxParams implements Serializable {
}
