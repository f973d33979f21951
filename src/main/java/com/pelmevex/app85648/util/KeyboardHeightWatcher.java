/*
 * One global-layout listener on the activity's decor view compares the visible frame with the
 * view's height after each layout. Only when the shown or hidden state flips does it call every
 * added listener, in the order they were added. The watcher starts as hidden, and listeners stay
 * for its whole life.
 */
package com.pelmevex.app85648.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Tells when the soft keyboard opens or closes on a screen (the visible window shrinks by over a quarter of its height). */
public class KeyboardHeightWatcher {
    public interface Listener {
        void onShow();

        void onHide();
    }

    private final List<Listener> mListeners = new ArrayList<>();
    private boolean mShown;

    private KeyboardHeightWatcher(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect visible = new Rect();
            root.getWindowVisibleDisplayFrame(visible);
            // Example: a 2000 px root whose visible frame ends at 1300 has 700 px covered, more
            // than 500, so it counts as shown; if the keyboard is already up at the first layout,
            // that first layout reports onShow.
            boolean shown = root.getHeight() - visible.bottom > root.getHeight() / 4;
            if (shown != mShown) {
                mShown = shown;
                for (Listener listener : mListeners) {
                    if (shown) {
                        listener.onShow();
                    } else {
                        listener.onHide();
                    }
                }
            }
        });
    }

    public static KeyboardHeightWatcher from(Activity activity) {
        return new KeyboardHeightWatcher(activity);
    }

    public KeyboardHeightWatcher addListener(Listener listener) {
        mListeners.add(listener);
        return this;
    }
}
