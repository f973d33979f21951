package event;

/** Asks the column pages of a channel (by the channel's tag) to reload from their first page. */
public class RefreshHeadLineFragmentEvent {
    /**
     * The tag is kept as passed, null included, and never changes afterwards.
     */
    private final String tag;

    public RefreshHeadLineFragmentEvent(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
