package jscallback;

import android.view.View;

/** Binds the page's native buttons to click callbacks (callback.CallbackHelper adds the replies to the page's JS). */
public class JsCallbackHelper {

    public interface ClickListener {
        void onClick();
    }

    public void bindClick(View view, ClickListener listener) {
        // Replaces any click listener the view had before; the view keeps listener for as long as
        // it lives.
        view.setOnClickListener(v -> listener.onClick());
    }
}
