package event;

/** Posted when a verification code has expired, so the screens that asked for it get a new one. */
public class VerifyRefreshEvent {
}
