package q0;

/** Asks a user's home page to redraw its header. */
public class HeaderRefreshEvent {
}
