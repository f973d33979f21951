package pagestate;

public class PageStateHelper {
}
