package x0;

/** Old page refresh request, no longer acted on. */
public class PageRefreshEvent {
}
