package event;

/** Tells the forum plate that a child list finished reloading, so the pull-to-refresh spinner stops. */
public class RefreshStopEvent {
}
