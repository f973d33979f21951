package event;

/**
 * Asks the open special-topic screen to show the full-screen ad again.
 */
public class ShowFullAdEvent {
}
