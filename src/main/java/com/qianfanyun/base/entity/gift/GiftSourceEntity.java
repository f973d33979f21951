package com.qianfanyun.base.entity.gift;

/** Whom a gift goes to: the target type, target id, receiving user and forum. */
public class GiftSourceEntity {
    /**
     * type says what targetId refers to, so both are needed to find the target. toUid is the user
     * who receives the gift.
     */
    public int type;
    public int targetId;
    public int toUid;
    public int fid;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTargetId() {
        return targetId;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public int getToUid() {
        return toUid;
    }

    public void setToUid(int toUid) {
        this.toUid = toUid;
    }

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }
}
