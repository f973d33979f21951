package com.qianfanyun.base.entity.webview;

import java.io.Serializable;

/** The page-side part of a share: the page's address and title. */
public class LocalShareEntity implements Serializable {
    private String url;
    private String title;

    public LocalShareEntity(String url, String title) {
        this.url = url;
        this.title = title;
    }
}
