/*
 * Inflates activity_datingalbum and checks that both required views exist before building the
 * binding, so neither field is ever null in a constructed binding.
 */
package com.pelmevex.app85648.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelmevex.app85648.R;

/** Views of the activity_datingalbum layout. */
public final class ActivityDatingalbumBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView back;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * This constructor is private and reached only through bind, which has already found both
     * views.
     */
    private ActivityDatingalbumBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.back = back;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDatingalbumBinding inflate(@NonNull LayoutInflater inflater) {
        // This delegates to bind, so a layout missing either view fails here with the same
        // NullPointerException.
        return bind(inflater.inflate(R.layout.activity_datingalbum, null, false));
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static ActivityDatingalbumBinding bind(@NonNull View rootView) {
        // ViewBindings.findChildViewById searches the children of rootView, not rootView itself.
        ImageView back = ViewBindings.findChildViewById(rootView, R.id.back);
        if (back == null) {
            throw new NullPointerException("Missing required view with ID: back");
        }
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: recyclerView");
        }
        // The cast throws ClassCastException if the layout's root is not a LinearLayout.
        return new ActivityDatingalbumBinding((LinearLayout) rootView, back, recyclerView);
    }
}
