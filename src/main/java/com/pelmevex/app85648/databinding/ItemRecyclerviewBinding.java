/*
 * Wraps a view built elsewhere, since there is no inflate; bind only casts and stores it, with no
 * child lookups.
 */
package com.pelmevex.app85648.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for item_recyclerview, whose only view is its root RecyclerView.
 */
public final class ItemRecyclerviewBinding implements ViewBinding {
    @NonNull
    public final RecyclerView rootView;

    private ItemRecyclerviewBinding(@NonNull RecyclerView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecyclerviewBinding bind(@NonNull View rootView) {
        // A root of any type other than RecyclerView throws ClassCastException here.
        return new ItemRecyclerviewBinding((RecyclerView) rootView);
    }
}
