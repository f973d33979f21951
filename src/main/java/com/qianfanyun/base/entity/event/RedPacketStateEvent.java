package com.qianfanyun.base.entity.event;

import com.qianfanyun.base.entity.event.pai.RedPacketReceiveEvent;

/**
 * A red packet's new state, posted on the app's bus (5: its check code was accepted; the id is the packet's). Posted
 * with what a share packet was put on (SendPacketEntity.RedPacketTargetType) and its id when one was opened, it is
 * the RedPacketReceiveEvent of that target.
 */
public class RedPacketStateEvent extends RedPacketReceiveEvent {
    private int state;

    public RedPacketStateEvent() {
        // No target: type and id start at 0, and setId fills in the packet id later.
        super(0, 0);
    }

    public RedPacketStateEvent(int targetType, int targetId) {
        super(targetType, targetId);
    }

    /**
     * id is protected in the parent, so only subclasses or the parent's package can change it
     * after construction.
     */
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
