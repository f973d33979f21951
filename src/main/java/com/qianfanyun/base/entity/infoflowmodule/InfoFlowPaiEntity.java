/*
 * Holds one short post as private fields with a getter and a setter each. No method derives,
 * checks or converts a value, so every read returns whatever the last setter stored. Because the
 * class is Serializable, each field it keeps must be serializable too, and every current one is an
 * int or a String.
 */
package com.qianfanyun.base.entity.infoflowmodule;

import java.io.Serializable;

/** A short post (pai) in a list: its text, author, picture, link, and its likes. */
public class InfoFlowPaiEntity implements Serializable {
    private int id;
    private String content;
    private String nickname;
    private String cover;
    /**
     * Kept as a plain string, apart from cover, and never parsed here.
     */
    private String direct;
    /**
     * The count and the two flags below are ints, so a new instance holds 0 in each until a setter
     * or the parser fills it.
     */
    private int like_num;
    private int is_liked;
    private int is_ad;
    /** The author's user id. */
    private int user_id;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public int getLike_num() {
        return like_num;
    }

    /**
     * Stores the count as given; nothing here keeps it in step with is_liked.
     */
    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public int getIs_liked() {
        return is_liked;
    }

    public void setIs_liked(int is_liked) {
        this.is_liked = is_liked;
    }

    public int getIs_ad() {
        return is_ad;
    }

    public void setIs_ad(int is_ad) {
        this.is_ad = is_ad;
    }
}
