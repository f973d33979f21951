/*
 * Keeps at most one global layout listener per activity, so registering again first removes the
 * earlier one. On each layout the listener measures the decor view's visible frame and reports the
 * keyboard height only when it changes. hideSoftInput uses the decor view's window token when no
 * view has focus.
 */
package keyboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/** Hides the soft keyboard and tells a screen when the keyboard's height changes (0 when closed). */
public class KeyboardUtil {
    /**
     * Weak keys let a finished activity drop out of the map; the view tree observer keeps the
     * listener alive while it is attached.
     */
    private static final WeakHashMap<Activity, WeakReference<ViewTreeObserver.OnGlobalLayoutListener>> LISTENERS = new WeakHashMap<>();

    public interface OnSoftInputChangedListener {
        void onSoftInputChanged(int height);
    }

    public static void hideSoftInput(Activity activity) {
        View focus = activity.getCurrentFocus();
        View view = focus != null ? focus : activity.getWindow().getDecorView();
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void registerSoftInputChangedListener(Activity activity, OnSoftInputChangedListener listener) {
        View decor = activity.getWindow().getDecorView();
        // A one-element array lets the lambda update the last height. It starts at 0, so the first
        // report comes only when a keyboard appears.
        int[] last = {0};
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = () -> {
            Rect visible = new Rect();
            decor.getWindowVisibleDisplayFrame(visible);
            // What the window lost at the bottom beyond a fifth of the screen is the keyboard.
            int height = decor.getRootView().getHeight() - visible.bottom;
            // For a 2000 px root, a visible bottom of 1900 leaves 100, under 400, so 0 is
            // reported; a bottom of 1100 reports 900.
            height = height > decor.getRootView().getHeight() / 5 ? height : 0;
            if (height != last[0]) {
                last[0] = height;
                listener.onSoftInputChanged(height);
            }
        };
        // Removing first keeps an activity from ever having two listeners attached to its decor
        // view.
        unregisterSoftInputChangedListener(activity);
        LISTENERS.put(activity, new WeakReference<>(layoutListener));
        decor.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public static void unregisterSoftInputChangedListener(Activity activity) {
        // The entry is removed even when its listener has already been collected.
        WeakReference<ViewTreeObserver.OnGlobalLayoutListener> ref = LISTENERS.remove(activity);
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = ref != null ? ref.get() : null;
        if (layoutListener != null) {
            activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
    }
}
