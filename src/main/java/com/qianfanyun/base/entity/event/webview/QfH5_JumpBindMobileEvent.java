/*
 * Immutable result of the binding step: the constructor fixes the page tag, whether binding
 * succeeded and the js function to report to, and getters only read them.
 */
package com.qianfanyun.base.entity.event.webview;

/** The phone binding the page asked for ended. */
public class QfH5_JumpBindMobileEvent {
    private final String tag;
    private final boolean bindSuccess;
    private final String functionName;

    public QfH5_JumpBindMobileEvent(String tag, boolean bindSuccess, String functionName) {
        this.tag = tag;
        this.bindSuccess = bindSuccess;
        this.functionName = functionName;
    }

    public String getTag() {
        return tag;
    }

    public boolean isBindSuccess() {
        return bindSuccess;
    }

    public String getFunctionName() {
        return functionName;
    }
}
