package x0;

import com.pelmevex.app85648.event.forum.CommentEvent;

/** The page asked to reply to the post (the X5 post page reads it as a CommentEvent). */
public class ReplyEvent extends CommentEvent {
    /**
     * The tag is the only value passed on to CommentEvent.
     */
    public ReplyEvent(String tag) {
        super(tag);
    }
}
