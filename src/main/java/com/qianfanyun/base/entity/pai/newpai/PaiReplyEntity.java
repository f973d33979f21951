/*
 * Models a comment together with the replies under it. items holds objects of this same class, so
 * a thread is built by nesting entries. reply_num carries the reply count as text.
 */
package com.qianfanyun.base.entity.pai.newpai;

import com.pelmevex.app85648.entity.AttachesEntity;

import java.util.ArrayList;
import java.util.List;

/** One comment: who wrote it, its text and pictures, and the first replies to it with their count. */
public class PaiReplyEntity {
    public int id;
    public String nickname;
    public String content;
    /**
     * Starts as "0" so the count reads as zero before anything sets it; setReply_num can still
     * replace it with any string, null included.
     */
    public String reply_num = "0";
    /**
     * Starts empty, so getItems returns a list rather than null unless the public field is
     * reassigned.
     */
    public List<PaiReplyEntity> items = new ArrayList<>();
    /**
     * Unlike items it has no default, so getAttaches returns null until assigned.
     */
    public List<AttachesEntity> attaches;

    public int getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getReply_num() {
        return reply_num;
    }

    public void setReply_num(String reply_num) {
        this.reply_num = reply_num;
    }

    public List<PaiReplyEntity> getItems() {
        return items;
    }

    public List<AttachesEntity> getAttaches() {
        return attaches;
    }
}
