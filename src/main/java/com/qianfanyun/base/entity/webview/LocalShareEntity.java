package com.qianfanyun.base.entity.webview;

import com.qianfanyun.base.entity.infoflowmodule.InfoFlowForumExtEntity;

import java.io.Serializable;

/** The page-side part of a share: the page's address and title. */
public class LocalShareEntity implements Serializable {
    private String url;
    private String title;

    public LocalShareEntity(String url, String title) {
        this.url = url;
        this.title = title;
    }

    /** A forum plate's share: its address and the forum's name as title. */
    public LocalShareEntity(String fid, String url, int from, int isFavor, boolean fromAllPlat, int childPlatIndex, InfoFlowForumExtEntity forum) {
        this(url, forum == null ? null : forum.getName());
    }
}
