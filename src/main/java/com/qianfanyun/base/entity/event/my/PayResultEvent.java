package com.qianfanyun.base.entity.event.my;

/**
 * Posted when a payment ends: resultCode 9000 is success; tag names the page that asked for it and
 * functionName its js callback.
 */
public class PayResultEvent {
    private final int resultCode;
    private final int orderId;
    private final String tag;
    private final String functionName;

    public PayResultEvent(int resultCode, int orderId, String tag, String functionName) {
        this.resultCode = resultCode;
        this.orderId = orderId;
        this.tag = tag;
        this.functionName = functionName;
    }

    public int getResultCode() {
        return resultCode;
    }

    public int getOrderId() {
        return orderId;
    }

    public String getTag() {
        return tag;
    }

    public String getFunctionName() {
        return functionName;
    }
}
