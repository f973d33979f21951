package x0;

/** The page asked to follow (state 0) or unfollow (state 1) the author. */
public class FollowUserEvent {
    private final String tag;
    private final int followState;
    private final String functionName;

    public FollowUserEvent(String tag, int followState, String functionName) {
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
