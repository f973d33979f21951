package com.wangjing.dbhelper.model;

/** One entry of the reading history: who read what (type 1 is a post), with its title and counts. */
public class ViewHistoryItemEntity {
    /** Stores this item in the reading history (replacing the earlier one of the same type and id). */
    public void save() {
        // Set uid, type and side_id before saving, because an earlier entry is matched by type and
        // id.
        database.UserInfoStore.getViewHistoryDao().save(this);
    }

    /**
     * The setters write public fields, and callers read those fields directly.
     */
    public int uid;
    public int side_id;
    public String content;
    public int num_replay;
    public int type;
    public int num_like;

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setSide_id(int side_id) {
        this.side_id = side_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setNum_replay(int num_replay) {
        this.num_replay = num_replay;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setNum_like(int num_like) {
        this.num_like = num_like;
    }
}
