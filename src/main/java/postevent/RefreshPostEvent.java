package postevent;

/** Every open post screen reloads its post. */
public class RefreshPostEvent {
}
