// Stand-in for androidx.viewbinding (no registry serves it): what the app's binding classes ask of it, the view of their
// inflated layout that carries an id.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

public final class ViewBindings {
    private ViewBindings() {
    }

    /** The view with this id in the layout below rootView, or null when the layout has none. */
    @Nullable
    public static <T extends View> T findChildViewById(View rootView, @IdRes int id) {
        // Also returns rootView itself when it has the id; androidx searches only rootView's
        // children and gives null for a view that is not a group.
        return rootView.findViewById(id);
    }
}
