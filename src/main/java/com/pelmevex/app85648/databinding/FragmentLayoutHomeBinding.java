/*
 * Binds fragment_layout_home, a FrameLayout root holding a required RecyclerView and
 * SwipeRefreshLayout. Both inflate overloads inflate detached and end in bind, which looks up
 * recyclerView and then swiperefreshlayout. It throws naming the first one absent, so a returned
 * binding always has both.
 */
package com.pelmevex.app85648.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app85648.R;

/**
 * 描 述：首页-首页
 */
public final class FragmentLayoutHomeBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swiperefreshlayout;

    /**
     * Plain assignment; callers that skip bind must pass views that really belong to this layout.
     */
    public FragmentLayoutHomeBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView,
            @NonNull SwipeRefreshLayout swiperefreshlayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.swiperefreshlayout = swiperefreshlayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLayoutHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLayoutHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached, so bind sees the FrameLayout root itself.
        View root = inflater.inflate(R.layout.fragment_layout_home, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLayoutHomeBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: each null lookup breaks out with id set to the ID that failed.
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.swiperefreshlayout;
            SwipeRefreshLayout swiperefreshlayout = ViewBindings.findChildViewById(rootView, id);
            if (swiperefreshlayout == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a FrameLayout, even
            // after both lookups passed.
            return new FragmentLayoutHomeBinding((FrameLayout) rootView, recyclerView, swiperefreshlayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Signals a layout that lacks a required view; e.g. without swiperefreshlayout the message
        // names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
