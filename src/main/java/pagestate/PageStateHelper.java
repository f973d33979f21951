package pagestate;

/** Keeps the loading / content / error state of a page. */
public class PageStateHelper {
}
