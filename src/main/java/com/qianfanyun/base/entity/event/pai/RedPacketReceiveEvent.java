package com.qianfanyun.base.entity.event.pai;

/** A red packet of the given target type and target id was received. */
public class RedPacketReceiveEvent {
    private final int type;
    private final int id;

    public RedPacketReceiveEvent(int type, int id) {
        this.type = type;
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public int getId() {
        return id;
    }
}
