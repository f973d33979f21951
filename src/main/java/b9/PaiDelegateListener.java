package b9;

/** What a channel's post module asks of the list that holds it: redraw, drop a user's posts, drop one post. */
public interface PaiDelegateListener {
    void delegateNotifyDataSetChanged();

    /**
     * Removes every post by that user, not only one.
     */
    void deleteUserWithId(int userId);

    void deletePai(int paiId);
}
