package com.wangjing.dbhelper.model;

import java.io.Serializable;

/**
 * A stored publish draft; draftId is its row id, type what it publishes (1 a thread), state 0 waiting, 1 being
 * published, publishJson the thread as JSON.
 */
public class NewDraftEntity implements Serializable {
    /**
     * The id is boxed so a draft that is not yet stored can have no row id (null).
     */
    private Long draftId;
    public int type;
    /**
     * Only 0 and 1 are described. Nothing here checks that the value is one of them.
     */
    public int state;
    private String publishJson;

    public String getPublishJson() {
        return publishJson;
    }

    public void setPublishJson(String publishJson) {
        this.publishJson = publishJson;
    }

    public Long getDraftId() {
        return draftId;
    }

    public void setDraftId(Long draftId) {
        this.draftId = draftId;
    }
}
