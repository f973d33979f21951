package com.qianfanyun.base.entity.event.pai;

/** A red packet of the given target type and target id was received (ChatRedPacketDialog posts it as a RedPacketStateEvent). */
public class RedPacketReceiveEvent {
    private final int type;
    /**
     * Protected and not final so that RedPacketStateEvent can set it after construction. type
     * stays fixed.
     */
    protected int id;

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
