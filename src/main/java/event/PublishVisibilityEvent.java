package event;

/** Shows (1) or hides (0) the forum plate's publish button. */
public class PublishVisibilityEvent {
    /**
     * The value is stored as passed; nothing here limits it to 0 or 1.
     */
    private final int visibility;

    public PublishVisibilityEvent(int visibility) {
        this.visibility = visibility;
    }

    public int getVisibility() {
        return visibility;
    }
}
