package com.qianfanyun.base.entity.event;

/** A red packet's new state, posted on the app's bus (5: its check code was accepted). */
public class RedPacketStateEvent {
    private int id;
    private int state;
    /** What the packet was put on (SendPacketEntity.RedPacketTargetType) and its id, when a share packet was opened. */
    private int targetType;
    private int targetId;

    public RedPacketStateEvent() {
    }

    public RedPacketStateEvent(int targetType, int targetId) {
        this.targetType = targetType;
        this.targetId = targetId;
    }

    public int getTargetType() {
        return targetType;
    }

    public int getTargetId() {
        return targetId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
