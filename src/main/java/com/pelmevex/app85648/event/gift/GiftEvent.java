package com.pelmevex.app85648.event.gift;

import com.pelmevex.app85648.entity.gift.GiftDisplayEntity;
import com.qianfanyun.base.entity.event.gift.GiftResultEvent;
import com.qianfanyun.base.entity.gift.GiftSourceEntity;

/**
 * A gift dialog ended: type 1 a gift was given (order, what was shown, to whom), 0 it was closed without giving. It is
 * the GiftResultEvent the pages receive: the type is its success, the source tag its tag, the extra tag the page's
 * callback name.
 */
public class GiftEvent extends GiftResultEvent {
    /**
     * Held here alone; none of the setters copies it into an inherited field.
     */
    private GiftSourceEntity sourceEntity;

    /**
     * The int goes straight into isSuccess, so 1 and 0 keep their meaning.
     */
    public void setType(int type) {
        this.isSuccess = type;
    }

    /**
     * Stored as its decimal string: 1024 becomes "1024".
     */
    public void setOrderId(int orderId) {
        this.orderId = String.valueOf(orderId);
    }

    public void setDisplayEntity(GiftDisplayEntity displayEntity) {
        this.displayEntity = displayEntity;
    }

    public void setSourceEntity(GiftSourceEntity sourceEntity) {
        this.sourceEntity = sourceEntity;
    }

    public void setSourceTag(String sourceTag) {
        this.tag = sourceTag;
    }

    public void setExtraTag(String extraTag) {
        this.jsCallbackName = extraTag;
    }
}
