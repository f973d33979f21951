/*
 * Immutable event holding a tag and a functionName. Both are set once in the constructor and read
 * through getters.
 */
package com.pelmevex.app85648.event.forum;

public class LikeEvent {
    private final String tag;
    private final String functionName;

    public LikeEvent(String tag, String functionName) {
        this.tag = tag;
        this.functionName = functionName;
    }

    public String getTag() {
        return tag;
    }

    public String getFunctionName() {
        return functionName;
    }
}
