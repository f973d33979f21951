package com.qianfanyun.base.entity;

/** A WeChat mini program a post links to (wxMiniProgram in a post's params). */
public class WxParams {
}
