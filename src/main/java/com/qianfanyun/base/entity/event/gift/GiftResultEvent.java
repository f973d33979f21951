package com.qianfanyun.base.entity.event.gift;

/** Result of giving a gift from a page; isSuccess is 1 on success. */
public class GiftResultEvent {
    private final String tag;
    private final int isSuccess;
    private final String orderId;
    private final com.pelmevex.app85648.entity.gift.GiftDisplayEntity displayEntity;
    private final String jsCallbackName;

    public GiftResultEvent(String tag, int isSuccess, String orderId, com.pelmevex.app85648.entity.gift.GiftDisplayEntity displayEntity, String jsCallbackName) {
        this.tag = tag;
        this.isSuccess = isSuccess;
        this.orderId = orderId;
        this.displayEntity = displayEntity;
        this.jsCallbackName = jsCallbackName;
    }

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
