package com.pelmevex.app85648.newforum.entity;

/** One row of a bottom selection dialog: its text and whether it is picked. */
public class ItemSelectEntity {
    public String title;
    /**
     * Public and changed in place by VoteDialogAdapter when its row is tapped.
     */
    public boolean isSelect;

    public ItemSelectEntity(String title, boolean isSelect) {
        this.title = title;
        this.isSelect = isSelect;
    }
}
