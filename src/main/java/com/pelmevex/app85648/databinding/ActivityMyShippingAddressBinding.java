/*
 * Maps the shipping-address screen layout to typed view references. inflate loads the layout
 * without attaching it, adds it to a parent if asked, and passes the view to bind. bind looks up
 * five required children by id, one after another, and stops at the first one that is missing with
 * a NullPointerException that names that id. When all five are found it builds the binding, with
 * the root stored as both root and container.
 */
package com.pelmevex.app85648.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app85648.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public final class ActivityMyShippingAddressBinding implements ViewBinding {
    /**
     * Same object as container, because bind passes the one root view into both constructor
     * parameters.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final SwipeMenuRecyclerView recyclerView;

    @NonNull
    public final RelativeLayout finishLayout;

    @NonNull
    public final RelativeLayout manageLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ViewStub emptyAddressStub;

    public ActivityMyShippingAddressBinding(@NonNull LinearLayout root, @NonNull LinearLayout container, @NonNull SwipeMenuRecyclerView recyclerView, @NonNull RelativeLayout finishLayout, @NonNull RelativeLayout manageLayout, @NonNull Toolbar toolbar, @NonNull ViewStub emptyAddressStub) {
        this.root = root;
        this.container = container;
        this.recyclerView = recyclerView;
        this.finishLayout = finishLayout;
        this.manageLayout = manageLayout;
        this.toolbar = toolbar;
        this.emptyAddressStub = emptyAddressStub;
    }

    /**
     * Returns the view that bind received; the field is final, so it is the same view for the life
     * of the binding.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityMyShippingAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, otherwise parent.addView throws a
     * NullPointerException.
     */
    @NonNull
    public static ActivityMyShippingAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but attach set to false still gives root layout params suited
        // to that parent, while the addView below decides attachment on its own.
        View root = inflater.inflate(R.layout.activity_my_shipping_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyShippingAddressBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // Any failed lookup breaks out of this labeled block, skipping the return and reaching the
        // error path with id still holding the id that failed.
        missingId: {
            // This cast runs before any lookup, so a root that is not a LinearLayout throws
            // ClassCastException rather than the missing-view error.
            LinearLayout container = (LinearLayout) rootView;
            id = R.id.recyclerView;
            SwipeMenuRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.rl_finish;
            RelativeLayout finishLayout = ViewBindings.findChildViewById(rootView, id);
            if (finishLayout == null) {
                break missingId;
            }

            id = R.id.rl_manage;
            RelativeLayout manageLayout = ViewBindings.findChildViewById(rootView, id);
            if (manageLayout == null) {
                break missingId;
            }

            id = R.id.tool_bar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.vs_empty_address;
            ViewStub emptyAddressStub = ViewBindings.findChildViewById(rootView, id);
            if (emptyAddressStub == null) {
                break missingId;
            }

            return new ActivityMyShippingAddressBinding((LinearLayout) rootView, container, recyclerView, finishLayout, manageLayout, toolbar, emptyAddressStub);
        }
        // For example, if rl_manage is absent, id is R.id.rl_manage and the message ends with its
        // full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
