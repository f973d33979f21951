package keyboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** The soft keyboard of a screen: told when its height changes, and let go of when the screen ends. */
public class SoftKeyboardUtil {

    public interface OnSoftInputChangedListener {
        void onSoftInputChanged(int height);
    }

    /** Calls the listener with the keyboard's height (0 when hidden) each time it changes. */
    public static void registerSoftInputChangedListener(Activity activity, OnSoftInputChangedListener listener) {
        View content = activity.findViewById(android.R.id.content);
        int[] last = {0};
        // base is the smallest gap seen so far, taken as the bars' share; the keyboard is whatever
        // exceeds it.
        int[] base = {Integer.MAX_VALUE};
        // No handle to this listener is kept, so it stays for as long as the content view lives.
        content.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect visible = new Rect();
            content.getWindowVisibleDisplayFrame(visible);
            int gap = content.getRootView().getHeight() - visible.bottom;
            // If the keyboard is already up at the first layout, base includes it until a smaller
            // gap appears.
            base[0] = Math.min(base[0], gap);
            // A gap of 120 with no keyboard sets base to 120; a later gap of 1020 reports 900.
            int height = Math.max(0, gap - base[0]);
            if (height != last[0]) {
                last[0] = height;
                listener.onSoftInputChanged(height);
            }
        });
    }

    /** Hides the keyboard so that it holds no view of the ending screen. */
    public static void fixSoftInputLeaks(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = activity.getCurrentFocus();
        // With no focused view nothing is hidden.
        if (imm != null && focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
