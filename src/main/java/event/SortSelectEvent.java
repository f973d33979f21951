package event;

/** A sort order picked in the forum plate's filter popup for the list on one page of its pager. */
public class SortSelectEvent {
    /**
     * page and sortId are kept exactly as passed; neither is range-checked here.
     */
    private final int page;
    private final int sortId;

    public SortSelectEvent(int page, int sortId) {
        this.page = page;
        this.sortId = sortId;
    }

    public int getPage() {
        return page;
    }

    public int getSortId() {
        return sortId;
    }
}
