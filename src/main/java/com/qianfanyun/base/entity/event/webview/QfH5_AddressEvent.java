/*
 * Immutable result carrier: the constructor fixes the page tag, the picked address id and the js
 * function to answer, and getters only read them.
 */
package com.qianfanyun.base.entity.event.webview;

/** An address was picked for the page. */
public class QfH5_AddressEvent {
    private final String tag;
    private final String id;
    private final String functionName;

    public QfH5_AddressEvent(String tag, String id, String functionName) {
        this.tag = tag;
        this.id = id;
        this.functionName = functionName;
    }

    public String getTag() {
        return tag;
    }

    public String getId() {
        return id;
    }

    public String getFunctionName() {
        return functionName;
    }
}
