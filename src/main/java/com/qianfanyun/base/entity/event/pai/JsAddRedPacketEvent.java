/*
 * Immutable holder: the constructor sets all three fields once and only getters follow, so every
 * subscriber reads the same values.
 */
package com.qianfanyun.base.entity.event.pai;

/** A red packet was added from a page script; answered on funcationName. */
public class JsAddRedPacketEvent {
    private final String order_id;
    private final String package_id;
    private final String funcationName;

    /**
     * Both ids are kept as strings, neither parsed nor checked.
     */
    public JsAddRedPacketEvent(String order_id, String package_id, String funcationName) {
        this.order_id = order_id;
        this.package_id = package_id;
        this.funcationName = funcationName;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getPackage_id() {
        return package_id;
    }

    public String getFuncationName() {
        return funcationName;
    }
}
