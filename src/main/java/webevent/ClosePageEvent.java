package webevent;

/** A page script asked to close its page; type 1 opens the main screen first. */
public class ClosePageEvent {
    private final String tag;
    private final int type;

    /**
     * tag names the page (see WebviewBuilder.setUrl), so a screen can tell its own page's events
     * from another's.
     */
    public ClosePageEvent(String tag, int type) {
        this.tag = tag;
        this.type = type;
    }

    public String getTag() {
        return tag;
    }

    public int getType() {
        return type;
    }
}
