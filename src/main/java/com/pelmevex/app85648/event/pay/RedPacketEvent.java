package com.pelmevex.app85648.event.pay;

import com.pelmevex.app85648.entity.RedPacketJsEntity;

import java.util.List;

/** A page's red packets, to be answered to its function callbackId. */
public class RedPacketEvent {
    private final List<RedPacketJsEntity> list;
    private final String callbackId;

    public RedPacketEvent(List<RedPacketJsEntity> list, String callbackId) {
        // The list reference is kept, not copied: later changes by the sender show through
        // getList.
        this.list = list;
        this.callbackId = callbackId;
    }

    public List<RedPacketJsEntity> getList() {
        return list;
    }

    public String getCallbackId() {
        return callbackId;
    }
}
