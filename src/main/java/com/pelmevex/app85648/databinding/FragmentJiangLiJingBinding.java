/*
 * Binds fragment_jiang_li_jing, whose whole tree is a single PullRefreshRecycleView. There are no
 * child lookups, so bind cannot fail on a missing ID; it only checks for null and casts, and
 * rootView and recycleView end up as the same object.
 */
package com.pelmevex.app85648.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app85648.R;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;

public final class FragmentJiangLiJingBinding implements ViewBinding {
    @NonNull
    public final PullRefreshRecycleView rootView;

    @NonNull
    public final PullRefreshRecycleView recycleView;

    /**
     * When built through bind, both arguments are the same view.
     */
    public FragmentJiangLiJingBinding(@NonNull PullRefreshRecycleView rootView,
            @NonNull PullRefreshRecycleView recycleView) {
        this.rootView = rootView;
        this.recycleView = recycleView;
    }

    @Override
    @NonNull
    public PullRefreshRecycleView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentJiangLiJingBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the view without a parent, so no container layout params are applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentJiangLiJingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Not attached here, so bind gets the PullRefreshRecycleView root and not the parent.
        View root = inflater.inflate(R.layout.fragment_jiang_li_jing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentJiangLiJingBinding bind(@NonNull View rootView) {
        // Checked explicitly because @NonNull is not enforced at runtime; a null root fails here
        // with the message "rootView" instead of at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is the list itself; any other root type throws ClassCastException.
        PullRefreshRecycleView recycleView = (PullRefreshRecycleView) rootView;

        return new FragmentJiangLiJingBinding((PullRefreshRecycleView) rootView, recycleView);
    }
}
