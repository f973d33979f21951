package event;

/** The signed-in user's dating profile review status (0 waiting, 1 passed, 2 refused), as a profile page learned it. */
public class ReviewStatusEvent {
    /**
     * Kept as passed; values other than 0, 1 and 2 are not rejected here.
     */
    private final int reviewStatus;

    public ReviewStatusEvent(int reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    public int getReviewStatus() {
        return reviewStatus;
    }
}
