package com.qianfanyun.base.pangolin.videoandarticle;

/** What the short-video pages ask the video SDK to do with a page's player. */
public enum VideoMethodType {
    /**
     * The only action there is: the page's player is destroyed.
     */
    MethodType_Destroy
}
