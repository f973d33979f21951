package userevent;

/** Pages showing the user's profile should reload it. */
public class ProfileRefreshEvent {
}
