package com.qianfanyun.base.entity.event.my;

/** A red packet opened from a page script: open is the result code, object the packet data, err the error text. */
public class JsOpenRedPacketEvent {
    /**
     * Public and final: read them directly, since they are set only in the constructor.
     */
    public final int open;
    public final Object object;
    public final String err;
    /**
     * The page's js function that receives the result.
     */
    private final String functionName;

    public JsOpenRedPacketEvent(int open, Object object, String err, String functionName) {
        this.open = open;
        this.object = object;
        this.err = err;
        this.functionName = functionName;
    }

    public String getFunctionName() {
        return functionName;
    }
}
