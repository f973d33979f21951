package avatarevent;

/** The avatar was changed on the server. */
public class AvatarUpdatedEvent {
}
