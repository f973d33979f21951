package x0;

import com.pelmevex.app85648.event.forum.FollowEvent;

/** The page asked to follow (state 0) or unfollow (state 1) the author (the X5 post page reads it as a FollowEvent). */
public class FollowUserEvent extends FollowEvent {
    /**
     * functionName is the page callback; tag, state and name all pass to FollowEvent unchanged.
     */
    public FollowUserEvent(String tag, int followState, String functionName) {
        super(tag, followState, functionName);
    }
}
