package router;

import java.util.ArrayList;
import java.util.List;

/**
 * Names of the pages kept on the app's own page stack, newest last.
 */
public class PageStack {
    public static final PageStack INSTANCE = new PageStack();
    private final List<String> mPages = new ArrayList<>();

    public synchronized void push(String page) {
        mPages.add(page);
    }

    public synchronized void remove(String page) {
        // Removes only the first equal name, so a page pushed twice is still listed once.
        mPages.remove(page);
    }
}
