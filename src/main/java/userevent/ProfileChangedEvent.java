package userevent;

/** The signed-in user's profile changed on the server. */
public class ProfileChangedEvent {
}
