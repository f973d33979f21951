package userevent;

/** The signed-in user's stored info (gender, birthday) changed. */
public class UserInfoChangedEvent {
}
