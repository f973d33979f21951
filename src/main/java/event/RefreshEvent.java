package event;

/** Asks the list page of one tab (its category id) to reload. */
public class RefreshEvent {
    /**
     * Stays 0 until setCategoryId is called; a receiver reads whatever was last set.
     */
    private int categoryId;

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }
}
