package com.qianfanyun.base.entity.webview;

import com.qianfanyun.base.entity.WxParams;

import java.io.Serializable;

/** What is shared: id, title, link, text, picture, where from, and the in-app link. */
public class ShareEntity implements Serializable {
    private String id;
    private String title;
    private String link;
    private String content;
    private String image;
    private int from;
    private int floor;
    private int imageHeight;
    private int shareType;
    private String direct;
    private String webviewUrl;
    private String word;
    private WxParams wxParams;
    private int redPacketStatus;
    /** The user a card share (from 2) is about. */
    private String userName;
    private String userAvatar;
    private int isUser;

    /**
     * Leaves webviewUrl, word, wxParams, redPacketStatus, userName, userAvatar and isUser at null
     * or 0 until set.
     */
    public ShareEntity(String id, String title, String link, String content, String image, int from, int floor, int imageHeight, int shareType, String direct) {
        this.id = id;
        this.title = title;
        this.link = link;
        this.content = content;
        this.image = image;
        this.from = from;
        this.floor = floor;
        this.imageHeight = imageHeight;
        this.shareType = shareType;
        this.direct = direct;
    }

    /** webviewUrl: the post's page; word: the share word (口令) of the page; wxParams: the mini program to share as. */
    public ShareEntity(String id, String title, String link, String content, String image, int from, int floor, int imageHeight,
                       int shareType, String direct, String webviewUrl, String word, WxParams wxParams) {
        // Sets the three extra values after the base constructor, so all other fields match that
        // constructor.
        this(id, title, link, content, image, from, floor, imageHeight, shareType, direct);
        this.webviewUrl = webviewUrl;
        this.word = word;
        this.wxParams = wxParams;
    }

    public ShareEntity(String id, String title, String link, String content, String image, int from, int shareType, String direct) {
        // For shares without a floor or picture height: both become 0.
        this(id, title, link, content, image, from, 0, 0, shareType, direct);
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    /** The picture shared: a link, or a local path when a screenshot is shared. */
    public String getImageUrl() {
        return image;
    }

    /**
     * Replacing the picture does not change shareType; setShareType sets that apart.
     */
    public void setImageUrl(String image) {
        this.image = image;
    }

    /** 2 shares a picture (a screenshot) rather than a link. */
    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    /** 1 when sharing pays a red packet. */
    public void setRedPacketStatus(int redPacketStatus) {
        this.redPacketStatus = redPacketStatus;
    }

    public void setWebviewUrl(String webviewUrl) {
        this.webviewUrl = webviewUrl;
    }

    public String getContent() {
        return content;
    }

    public int getFrom() {
        return from;
    }

    public int getShareType() {
        return shareType;
    }

    public String getDirect() {
        return direct;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    /** 1: the shared page is a user's home page. */
    public void setIsUser(int isUser) {
        this.isUser = isUser;
    }
}
