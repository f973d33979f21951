/*
 * Binds fragment_homeactivity, a LinearLayout root containing a RecyclerView and a
 * SwipeRefreshLayout, both required. inflate creates the tree detached, adds it to parent if
 * asked, then hands the root to bind. bind resolves the two children by ID and fails with the
 * missing ID's resource name if either is absent. Here the refresh layout is a child found by
 * lookup, not the root.
 */
package com.pelmevex.app85648.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app85648.R;

/**
 * 描 述：活动列表
 */
public final class FragmentHomeactivityBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swiperefreshlayout;

    public FragmentHomeactivityBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
            @NonNull SwipeRefreshLayout swiperefreshlayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.swiperefreshlayout = swiperefreshlayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeactivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the view with no parent; the caller decides where it goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeactivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_homeactivity, parent, false);
        // parent must be non-null when attachToParent is true, or this throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeactivityBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so the code after the block knows which lookup
        // failed.
        int id;
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.swiperefreshlayout;
            // Searched among the root's views, unlike bindings whose root is itself the refresh
            // layout.
            SwipeRefreshLayout swiperefreshlayout = ViewBindings.findChildViewById(rootView, id);
            if (swiperefreshlayout == null) {
                break missingId;
            }

            // Returned only after both lookups succeed; the cast throws ClassCastException if the
            // layout root is not a LinearLayout.
            return new FragmentHomeactivityBinding((LinearLayout) rootView, recyclerView, swiperefreshlayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
