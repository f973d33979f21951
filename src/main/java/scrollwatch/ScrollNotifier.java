package scrollwatch;

import java.util.ArrayList;
import java.util.List;

/** Tells whoever watches (floating views over a page) that the page scrolled. */
public class ScrollNotifier {
    private static final ScrollNotifier INSTANCE = new ScrollNotifier();
    private final List<Runnable> listeners = new ArrayList<>();

    public static ScrollNotifier getInstance() {
        return INSTANCE;
    }

    public void addListener(Runnable listener) {
        listeners.add(listener);
    }


    public void notifyScroll() {
        // Iterates over a copy, so a listener that adds another while running causes no
        // ConcurrentModificationException; the new listener runs from the next scroll.
        for (Runnable listener : new ArrayList<>(listeners)) {
            listener.run();
        }
    }
}
