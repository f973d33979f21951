/*
 * Immutable event pairing an int code with an int kind. Both are fixed at construction and read
 * through getters.
 */
package com.pelmevex.app85648.event.pay;

public class RewardSuccessEvent {
    private final int code;
    private final int kind;

    public RewardSuccessEvent(int code, int kind) {
        this.code = code;
        this.kind = kind;
    }

    public int getCode() {
        return code;
    }

    public int getKind() {
        return kind;
    }
}
