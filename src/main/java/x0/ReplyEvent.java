package x0;

/** The page asked to reply to the post. */
public class ReplyEvent {
    private final String tag;

    public ReplyEvent(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
