package event;

/** Posted on the app's bus when signing out has succeeded. */
public class LogoutSuccessEvent {
}
