/*
 * Immutable event with a tag, an int followState and a functionName, all fixed in the constructor.
 * No value is checked, so null strings pass through unchanged.
 */
package com.pelmevex.app85648.event.forum;

public class FollowEvent {
    private final String tag;
    private final int followState;
    private final String functionName;

    public FollowEvent(String tag, int followState, String functionName) {
        this.tag = tag;
        this.followState = followState;
        this.functionName = functionName;
    }

    public String getTag() {
        return tag;
    }

    public int getFollowState() {
        return followState;
    }

    public String getFunctionName() {
        return functionName;
    }
}
