/*
 * Immutable: the constructor sets fromTag and the js function name once, and getters only read
 * them; unlike its sibling events it has no plain tag field.
 */
package com.qianfanyun.base.entity.event.webview;

/** A web screen opened from the page (fromTag) closed. */
public class QfH5_jumpNewWebviewEvent {
    private final String fromTag;
    private final String functionName;

    public QfH5_jumpNewWebviewEvent(String fromTag, String functionName) {
        this.fromTag = fromTag;
        this.functionName = functionName;
    }

    public String getFromTag() {
        return fromTag;
    }

    public String getFunctionName() {
        return functionName;
    }
}
