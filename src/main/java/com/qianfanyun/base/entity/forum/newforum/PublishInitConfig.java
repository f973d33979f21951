package com.qianfanyun.base.entity.forum.newforum;

import com.qianfanyun.base.entity.forum.ThemeTypeEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * What the server allows when publishing a thread in a forum: whether publishing is allowed (and why not), the editor
 * page, the forum's name and thread types, and the pay tips of normal and anonymous publishing.
 */
public class PublishInitConfig {
    /**
     * Allowed (1) by default. When the server forbids publishing, allow_publish_err says why.
     */
    public int allow_publish = 1;
    public String allow_publish_err;
    public int allow_reply_like_ban;
    public String edit_url;
    public String forum_name;
    public ThemeTypeEntity forum_type;
    /** Who may see a thread of this forum (type "0" everyone, "3" published anonymously). */
    public List<ShowRangeBean> show_range = new ArrayList<>();
    public Tips tips = new Tips();

    public static class Tips {
        public String publish;
        public int publish_need_pay;
        /**
         * publish_can and anonymity_can start at 1, so a config without them allows both.
         */
        public int publish_can = 1;
        public String anonymity;
        public int anonymity_need_pay;
        public int anonymity_can = 1;
    }
}
