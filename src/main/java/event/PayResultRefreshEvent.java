package event;

/** Posted when the wallet's money may have changed and its screens should reload. */
public class PayResultRefreshEvent {
}
