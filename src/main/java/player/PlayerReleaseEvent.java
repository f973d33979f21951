package player;

/** The page asked to release the shared video player. */
public class PlayerReleaseEvent {
    /**
     * Tag of the page that asked for the release.
     */
    private final String tag;

    public PlayerReleaseEvent(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
