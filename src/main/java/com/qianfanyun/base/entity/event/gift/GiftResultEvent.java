package com.qianfanyun.base.entity.event.gift;

/** Result of giving a gift from a page; isSuccess is 1 on success. GiftDialog posts it as its GiftEvent. */
public class GiftResultEvent {
    /**
     * There are no setters here, so only a subclass or this package can fill these fields.
     */
    protected String tag;
    /**
     * 1 means success; any other value is a failure.
     */
    protected int isSuccess;
    protected String orderId;
    protected com.pelmevex.app85648.entity.gift.GiftDisplayEntity displayEntity;
    protected String jsCallbackName;

    public String getTag() {
        return tag;
    }

    public int getIsSuccess() {
        return isSuccess;
    }

    public String getOrderId() {
        return orderId;
    }

    public com.pelmevex.app85648.entity.gift.GiftDisplayEntity getDisplayEntity() {
        return displayEntity;
    }

    public String getJsCallbackName() {
        return jsCallbackName;
    }
}
