package com.pelmevex.app85648.entity;

/**
 * Holds an h5 link string and a WechatBean with appid, gid, mini_direct, page and qrcode strings.
 */
public class WaiMaiLinkEntity {
    public String h5;

    public WechatBean wechat;

    public static class WechatBean {

        public String appid;
        public String gid;
        public String mini_direct;
        public String page;
        public String qrcode;
    }
}
