package e1;

/** A single tap on a photo view. */
public interface TapListener {
    /**
     * Carries no position; it reports only that a single tap happened.
     */
    void onTap();
}
