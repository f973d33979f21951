package listener;

/** Told when a view is tapped twice in quick succession. */
public interface OnDoubleClickListener {
    /**
     * Takes no view argument, so the implementer must already know which view was tapped.
     */
    void onDoubleClick();
}
