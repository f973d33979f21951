package lib.base.core.ad;

import android.view.ViewGroup;

/** Frees the views a native ad was shown in. */
public class AdViewHelper {

    /** A container can be freed when it still holds ad views. */
    public static boolean canRecycle(ViewGroup container) {
        // Throws if container is null; an empty container has nothing to free.
        return container.getChildCount() > 0;
    }

    public static void recycle(ViewGroup container) {
        container.removeAllViews();
    }
}
