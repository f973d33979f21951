package com.pelmevex.app85648.entity.draft;

import com.wangjing.dbhelper.model.NewDraftEntity;

/** One row of the drafts list: a stored draft. */
public class NewDraftDelegateEntity {
    /**
     * The row holds the same draft object, so changes made to it show in the row.
     */
    public final NewDraftEntity draft;

    public NewDraftDelegateEntity(NewDraftEntity draft) {
        this.draft = draft;
    }
}
