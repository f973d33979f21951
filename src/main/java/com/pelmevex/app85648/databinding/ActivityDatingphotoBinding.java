/*
 * Inflates activity_datingphoto and requires its one ViewPager2 before building the binding, so
 * viewPager is never null in a constructed binding.
 */
package com.pelmevex.app85648.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.pelmevex.app85648.R;

/** Views of the activity_datingphoto layout. */
public final class ActivityDatingphotoBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * This constructor is private, and only bind calls it, after the pager is found.
     */
    private ActivityDatingphotoBinding(@NonNull FrameLayout rootView, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDatingphotoBinding inflate(@NonNull LayoutInflater inflater) {
        // This routes through bind, so a layout without the pager fails here.
        return bind(inflater.inflate(R.layout.activity_datingphoto, null, false));
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static ActivityDatingphotoBinding bind(@NonNull View rootView) {
        // findChildViewById looks among the children of rootView, so the pager cannot be the root
        // itself.
        ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, R.id.viewPager);
        if (viewPager == null) {
            throw new NullPointerException("Missing required view with ID: viewPager");
        }
        // The cast needs the layout's root to be a FrameLayout.
        return new ActivityDatingphotoBinding((FrameLayout) rootView, viewPager);
    }
}
