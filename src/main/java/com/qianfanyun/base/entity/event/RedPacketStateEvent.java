package com.qianfanyun.base.entity.event;

/** A red packet's new state, posted on the app's bus (5: its check code was accepted). */
public class RedPacketStateEvent {
    private int id;
    private int state;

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
