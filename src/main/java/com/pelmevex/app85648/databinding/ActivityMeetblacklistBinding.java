/*
 * Holds the activity_meetblacklist root with its back button and the list inside a pull-to-refresh
 * container; inflate hands the new tree to bind, which casts it and runs the lookups.
 */
package com.pelmevex.app85648.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.pelmevex.app85648.R;

/** Binding for activity_meetblacklist: btnBack, swipeRefreshLayout holding recyclerView. */
public final class ActivityMeetblacklistBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final RecyclerView recyclerView;

    private ActivityMeetblacklistBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        // The back button's id is btn_back_black, not a name matching the field.
        btnBack = rootView.findViewById(R.id.btn_back_black);
        swipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);
        recyclerView = rootView.findViewById(R.id.recyclerView);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMeetblacklistBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent, so the root's layout_ attributes are not applied until it is
        // attached.
        return bind(inflater.inflate(R.layout.activity_meetblacklist, null, false));
    }

    @NonNull
    public static ActivityMeetblacklistBinding bind(@NonNull View rootView) {
        // Accepts only a LinearLayout root; anything else throws ClassCastException.
        return new ActivityMeetblacklistBinding((LinearLayout) rootView);
    }
}
