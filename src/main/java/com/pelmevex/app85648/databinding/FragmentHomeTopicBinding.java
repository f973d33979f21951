/*
 * Binds the views of the fragment_home_topic layout into one object, so callers reach them through
 * typed final fields instead of repeated lookups. Either inflate overload builds the view tree and
 * hands its root to bind, which finds each required child by ID, casts the root and throws if any
 * child is missing. Callers that already hold an inflated root may call bind directly. The root
 * must be a SwipeRefreshLayout, and it fills both rootView and swipeRefreshLayout, so those two
 * fields point at the same object.
 */
package com.pelmevex.app85648.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app85648.R;
import com.qianfanyun.qfui.rlayout.RImageView;

/**
 * 描 述：话题页
 */
public final class FragmentHomeTopicBinding implements ViewBinding {
    /**
     * Root of the inflated tree and the value getRoot returns; the same object is also stored in
     * swipeRefreshLayout.
     */
    @NonNull
    public final SwipeRefreshLayout rootView;

    @NonNull
    public final LinearLayout llTopicTop;

    @NonNull
    public final CoordinatorLayout nestedCoordinatorlayout;

    @NonNull
    public final RecyclerView recyclerviewTopic;

    @NonNull
    public final RImageView smvTopic;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final TextView tvTopicContent;

    @NonNull
    public final TextView tvTopicGo;

    @NonNull
    public final TextView tvTopicName;

    /**
     * Stores the views without checking them; only bind guarantees that every argument was
     * actually found in the layout.
     */
    public FragmentHomeTopicBinding(@NonNull SwipeRefreshLayout rootView, @NonNull LinearLayout llTopicTop,
            @NonNull CoordinatorLayout nestedCoordinatorlayout, @NonNull RecyclerView recyclerviewTopic,
            @NonNull RImageView smvTopic, @NonNull SwipeRefreshLayout swipeRefreshLayout,
            @NonNull TextView tvTopicContent, @NonNull TextView tvTopicGo, @NonNull TextView tvTopicName) {
        this.rootView = rootView;
        this.llTopicTop = llTopicTop;
        this.nestedCoordinatorlayout = nestedCoordinatorlayout;
        this.recyclerviewTopic = recyclerviewTopic;
        this.smvTopic = smvTopic;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvTopicContent = tvTopicContent;
        this.tvTopicGo = tvTopicGo;
        this.tvTopicName = tvTopicName;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeTopicBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The attach argument is always false, so inflate returns the layout root rather than the
        // parent; attaching is done separately below so that bind receives that root.
        View root = inflater.inflate(R.layout.fragment_home_topic, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeTopicBinding bind(@NonNull View rootView) {
        // Holds the ID of the latest lookup, so after a break it names exactly the first view that
        // was missing.
        int id;
        // Each null lookup breaks out of this labeled block; reaching its end means every required
        // view was found.
        missingId: {
            id = R.id.ll_topic_top;
            LinearLayout llTopicTop = ViewBindings.findChildViewById(rootView, id);
            if (llTopicTop == null) {
                break missingId;
            }

            id = R.id.nested_coordinatorlayout;
            CoordinatorLayout nestedCoordinatorlayout = ViewBindings.findChildViewById(rootView, id);
            if (nestedCoordinatorlayout == null) {
                break missingId;
            }

            id = R.id.recyclerview_topic;
            RecyclerView recyclerviewTopic = ViewBindings.findChildViewById(rootView, id);
            if (recyclerviewTopic == null) {
                break missingId;
            }

            id = R.id.smv_topic;
            RImageView smvTopic = ViewBindings.findChildViewById(rootView, id);
            if (smvTopic == null) {
                break missingId;
            }

            // Not looked up: the root itself is the refresh layout, and this cast throws
            // ClassCastException if the layout root has any other type.
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

            id = R.id.tv_topic_content;
            TextView tvTopicContent = ViewBindings.findChildViewById(rootView, id);
            if (tvTopicContent == null) {
                break missingId;
            }

            id = R.id.tv_topic_go;
            TextView tvTopicGo = ViewBindings.findChildViewById(rootView, id);
            if (tvTopicGo == null) {
                break missingId;
            }

            id = R.id.tv_topic_name;
            TextView tvTopicName = ViewBindings.findChildViewById(rootView, id);
            if (tvTopicName == null) {
                break missingId;
            }

            // Lookups run in field order; e.g. if ll_topic_top exists but nested_coordinatorlayout
            // does not, id still holds the second ID when the block is left.
            return new FragmentHomeTopicBinding((SwipeRefreshLayout) rootView, llTopicTop, nestedCoordinatorlayout,
                    recyclerviewTopic, smvTopic, swipeRefreshLayout, tvTopicContent, tvTopicGo, tvTopicName);
        }
        // getResourceName turns the numeric ID into its full resource name for the message, and
        // throws Resources.NotFoundException if the ID is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
