package com.qianfanyun.base.entity.forum.newforum;

import com.qianfanyun.base.entity.common.CommonAttachEntity;

import java.io.Serializable;
import java.util.List;

/**
 * One item of a thread being published: type 7 the rich text (content as html, contentWithOutHtml its plain text), 3 a
 * vote (content its question, vote_options its options).
 */
public class ForumItemEntity implements Serializable {
    public int type;
    public String content;
    /**
     * The plain text of content. The publish check measures its trimmed length, not the html's.
     */
    public String contentWithOutHtml;
    public List<CommonAttachEntity> attaches;
    /**
     * Used only by vote items (type 3).
     */
    public List<String> vote_options;

    public void setType(int type) {
        this.type = type;
    }

    public int getItemType() {
        return type;
    }
}
