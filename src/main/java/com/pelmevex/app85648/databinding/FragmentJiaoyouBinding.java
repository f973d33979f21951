/*
 * Binds fragment_jiaoyou, whose root is a SwipeRefreshLayout holding a scroll view, an image, a
 * relative layout, two recycler views and an included item_recyclerview layout. inflate creates
 * the tree detached and passes the root to bind. bind looks up six children in field order, wraps
 * the included view in its own ItemRecyclerviewBinding and reuses the root as swipeRefreshLayout.
 * Any missing ID stops it with a NullPointerException naming that ID, so every field of a returned
 * binding is set.
 */
package com.pelmevex.app85648.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.wedgit.CusNestedScrollView;
import com.qianfanyun.base.wedgit.CustomRecyclerView;

/**
 * 描 述：交友页
 */
public final class FragmentJiaoyouBinding implements ViewBinding {
    @NonNull
    public final SwipeRefreshLayout rootView;

    @NonNull
    public final ImageView ivChooseJiaoyou;

    @NonNull
    public final CusNestedScrollView nsv;

    @NonNull
    public final RelativeLayout rlChooseJiaoyou;

    @NonNull
    public final CustomRecyclerView rvChooseJiaoyou;

    @NonNull
    public final RecyclerView rvConJiaoyou;

    /**
     * Nested binding rather than a plain view; its own fields reach the views inside the included
     * layout.
     */
    @NonNull
    public final ItemRecyclerviewBinding rvTopJiaoyou;

    /**
     * Same object as rootView, since bind passes the cast root for both.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    public FragmentJiaoyouBinding(@NonNull SwipeRefreshLayout rootView, @NonNull ImageView ivChooseJiaoyou,
            @NonNull CusNestedScrollView nsv, @NonNull RelativeLayout rlChooseJiaoyou,
            @NonNull CustomRecyclerView rvChooseJiaoyou, @NonNull RecyclerView rvConJiaoyou,
            @NonNull ItemRecyclerviewBinding rvTopJiaoyou, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.ivChooseJiaoyou = ivChooseJiaoyou;
        this.nsv = nsv;
        this.rlChooseJiaoyou = rlChooseJiaoyou;
        this.rvChooseJiaoyou = rvChooseJiaoyou;
        this.rvConJiaoyou = rvConJiaoyou;
        this.rvTopJiaoyou = rvTopJiaoyou;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentJiaoyouBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentJiaoyouBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The attach argument is false, so the root, not the parent, reaches bind.
        View root = inflater.inflate(R.layout.fragment_jiaoyou, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentJiaoyouBinding bind(@NonNull View rootView) {
        // Holds the last ID looked up; after a break it identifies the missing view.
        int id;
        missingId: {
            id = R.id.iv_choose_jiaoyou;
            ImageView ivChooseJiaoyou = ViewBindings.findChildViewById(rootView, id);
            if (ivChooseJiaoyou == null) {
                break missingId;
            }

            id = R.id.nsv;
            CusNestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
            if (nsv == null) {
                break missingId;
            }

            id = R.id.rl_choose_jiaoyou;
            RelativeLayout rlChooseJiaoyou = ViewBindings.findChildViewById(rootView, id);
            if (rlChooseJiaoyou == null) {
                break missingId;
            }

            id = R.id.rv_choose_jiaoyou;
            CustomRecyclerView rvChooseJiaoyou = ViewBindings.findChildViewById(rootView, id);
            if (rvChooseJiaoyou == null) {
                break missingId;
            }

            id = R.id.rv_con_jiaoyou;
            RecyclerView rvConJiaoyou = ViewBindings.findChildViewById(rootView, id);
            if (rvConJiaoyou == null) {
                break missingId;
            }

            id = R.id.rv_top_jiaoyou;
            // Looked up as a plain View because it is the root of an included layout whose own
            // binding is built next.
            View rvTopJiaoyou = ViewBindings.findChildViewById(rootView, id);
            if (rvTopJiaoyou == null) {
                break missingId;
            }
            // Wraps the included view in its own binding type; what gets checked is up to
            // ItemRecyclerviewBinding.bind, and anything it throws leaves this method directly,
            // not through the missingId path.
            ItemRecyclerviewBinding binding_rvTopJiaoyou = ItemRecyclerviewBinding.bind(rvTopJiaoyou);

            // No lookup: the root is the refresh layout, and this cast throws ClassCastException
            // for any other root type.
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

            return new FragmentJiaoyouBinding((SwipeRefreshLayout) rootView, ivChooseJiaoyou, nsv, rlChooseJiaoyou,
                    rvChooseJiaoyou, rvConJiaoyou, binding_rvTopJiaoyou, swipeRefreshLayout);
        }
        // Reached only when a lookup returned null; e.g. if rv_con_jiaoyou is absent, id still
        // holds that ID and the message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
