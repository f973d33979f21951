package webevent;

/** The post page scrolled to another page of replies. */
public class PageChangedEvent {
    private final String tag;
    private final int page;

    /**
     * page is as the page sent it, and tag names the page it came from.
     */
    public PageChangedEvent(String tag, int page) {
        this.tag = tag;
        this.page = page;
    }

    public String getTag() {
        return tag;
    }

    public int getPage() {
        return page;
    }
}
