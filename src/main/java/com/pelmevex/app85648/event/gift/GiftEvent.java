package com.pelmevex.app85648.event.gift;

import com.pelmevex.app85648.entity.gift.GiftDisplayEntity;
import com.qianfanyun.base.entity.gift.GiftSourceEntity;

/** A gift dialog ended: type 1 a gift was given (order, what was shown, to whom), 0 it was closed without giving. */
public class GiftEvent {
    private int type;
    private int orderId;
    private GiftDisplayEntity displayEntity;
    private GiftSourceEntity sourceEntity;
    private String sourceTag;
    private String extraTag;

    public void setType(int type) {
        this.type = type;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setDisplayEntity(GiftDisplayEntity displayEntity) {
        this.displayEntity = displayEntity;
    }

    public void setSourceEntity(GiftSourceEntity sourceEntity) {
        this.sourceEntity = sourceEntity;
    }

    public void setSourceTag(String sourceTag) {
        this.sourceTag = sourceTag;
    }

    public void setExtraTag(String extraTag) {
        this.extraTag = extraTag;
    }
}
