package com.wangjing.dbhelper.model;

import java.io.Serializable;

/**
 * A stored publish draft; draftId is its row id.
 */
public class NewDraftEntity implements Serializable {
    private Long draftId;

    public Long getDraftId() {
        return draftId;
    }

    public void setDraftId(Long draftId) {
        this.draftId = draftId;
    }
}
