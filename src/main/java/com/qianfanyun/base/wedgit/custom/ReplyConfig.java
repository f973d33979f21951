package com.qianfanyun.base.wedgit.custom;

import com.qianfanyun.base.entity.forum.CheckAnonymous;

/**
 * How the reply form opens: title (page_title_pre + page_title_after), placeholder, which inputs it offers
 * (emoticon, at, attach: 1 on), attachment rules (attach_options JSON), and hideUser (0 named, 1 anonymous, 2 user chooses).
 */
public class ReplyConfig {
    public String page_title_pre;
    public String page_title_after;
    public String contentPlaceholder;
    public int login;
    public int content;
    public int style;
    public int emoticon;
    public int at;
    public int attach;
    public int filter_type;
    public String callBackName;
    public String attach_options;
    public int position;
    public int hideUser;
    public CheckAnonymous checkAnonymous;

    /**
     * This is the only setter; all other fields are written directly.
     */
    public void setCheckAnonymous(CheckAnonymous checkAnonymous) {
        this.checkAnonymous = checkAnonymous;
    }
}
